/*
 * Checks that AudioUtils.showSoundByRaw plays a raw sound once and then releases its player, and
 * that showSoundByRawReturn returns a player that keeps looping. The create listener captures the
 * player built inside the call. The main looper is advanced by hand, so the shadow player's
 * prepare and completion events are delivered in a known order.
 */
package com.dorvaria.quan.videowzproject.utils

import android.media.MediaPlayer
import android.os.Looper
import com.welvatia.likebbq.R
import com.welvatia.likebbq.app
import com.welvatia.likebbq.giveRawSound
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AudioUtilsTest {

    @Test
    fun rawSoundPlaysOnceOrLoops() {
        // A 1000 ms length means the one-shot sound has completed after the 1100 ms idle below.
        giveRawSound(R.raw.music_speaker_cleaning, 1000)
        var created: MediaPlayer? = null
        ShadowMediaPlayer.setCreateListener { player, _ -> created = player }

        AudioUtils.showSoundByRaw(app, R.raw.music_speaker_cleaning)
        val once = shadowOf(created)
        // create() prepares at once and posts "prepared", which reaches the listener set after it.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(created!!.isPlaying)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // END is the shadow state after release(), so the player is expected to be released once
        // playback completes.
        assertEquals(ShadowMediaPlayer.State.END, once.state)

        val looping = AudioUtils.showSoundByRawReturn(app, R.raw.music_speaker_cleaning)!!
        // 2500 ms is more than two lengths of the 1000 ms sound, so a player that did not loop
        // would have stopped by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertTrue(looping.isLooping)
        assertTrue(looping.isPlaying)
    }
}
