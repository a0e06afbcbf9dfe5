/*
 * Runs PhoneDrainActivity's two stages after one tap: a drain stage with vibration and a progress
 * text, then a cleaning stage. At the end the page is reset and can be tapped again. Both raw
 * sounds are given 4 s lengths so that the shadow players can complete as the looper clock is
 * advanced.
 */
package com.welvatia.likebbq.module.drain

import android.os.Looper
import com.welvatia.likebbq.R
import com.welvatia.likebbq.giveRawSound
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PhoneDrainActivityTest {

    @Test
    fun drainThenCleanThenReadyAgain() {
        giveRawSound(R.raw.music_phone_drain, 4000)
        giveRawSound(R.raw.music_speaker_cleaning, 4000)
        val activity = Robolectric.buildActivity(PhoneDrainActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        val b = activity.binding

        b.actionFl.performClick()
        // The button is locked while a run is in progress.
        assertFalse(b.actionFl.isClickable)
        assertTrue(shadowOf(activity.vibrator).isVibrating)
        looper.idleFor(Duration.ofMillis(2100))
        assertTrue(b.pbText.text.startsWith("脱水除湿: "))
        // After 2.1 s the progress is expected near the middle, within 40..60.
        assertTrue(b.pb.progress in 40..60)

        looper.idleFor(Duration.ofMillis(2000))
        looper.idleFor(Duration.ofMillis(1000))
        // About 5.1 s after the tap, currentType 1 marks the cleaning stage.
        assertEquals(1, activity.currentType)
        looper.idleFor(Duration.ofMillis(3100))
        assertEquals("清灰完成，点击重新清理", b.pbText.text.toString())
        assertTrue(b.actionFl.isClickable)
        assertFalse(shadowOf(activity.vibrator).isVibrating)
        // When the run ends, vibration stops, the progress returns to 0 and the button accepts
        // taps again.
        assertEquals(0, b.pb.progress)
    }
}
