/*
 * Robolectric test of the privacy notice across three app starts. Each start runs SplashActivity
 * and reads the Intent it leaves behind. A decline must store nothing, so the next start shows the
 * notice again. Agreeing stores privacy = true and opens MainActivity, and the third start skips
 * the notice. All state between starts lives in the "my_app" preferences.
 */
package com.welvatia.likebbq.module.settting

import android.content.Context
import android.content.Intent
import com.welvatia.likebbq.app
import com.welvatia.likebbq.idleMain
import com.welvatia.likebbq.module.main.MainActivity
import com.welvatia.likebbq.module.main.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyActivityTest {
    /**
     * A getter, so each read fetches the preferences again.
     */
    private val prefs get() = app.getSharedPreferences("my_app", Context.MODE_PRIVATE)

    /** Starts the splash as the launcher does and opens the screen it asks for. */
    private fun startApp(): Pair<SplashActivity, Intent> {
        // idleMain runs anything the splash posted, so its next screen has been started before the
        // Intent is read.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleMain()
        return splash to shadowOf(splash).nextStartedActivity
    }

    @Test
    fun newInstallDeclinesThenAgreesAndNextStartSkipsTheNotice() {
        val (splash, first) = startApp()
        assertTrue(splash.isFinishing)
        assertEquals(PrivacyActivity::class.java.name, first.component?.className)
        // On a new install there is no privacy key, so the splash asks for PrivacyActivity.
        val declined = Robolectric.buildActivity(PrivacyActivity::class.java, first).setup().get()
        declined.binding.disagree.performClick()
        assertTrue(declined.isFinishing)
        assertNull(shadowOf(declined).nextStartedActivity)
        // Declining writes nothing, which is why the next start shows the notice again.
        assertFalse(prefs.contains("privacy"))

        val agreed = Robolectric.buildActivity(PrivacyActivity::class.java, startApp().second).setup().get()
        agreed.binding.agree.performClick()
        // Agreeing stores true under privacy, which the next splash reads.
        assertTrue(prefs.getBoolean("privacy", false))
        assertTrue(agreed.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(agreed).nextStartedActivity.component?.className)

        // With the key set, the splash goes straight to MainActivity.
        val (next, opened) = startApp()
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        assertTrue(next.isFinishing)
    }
}
