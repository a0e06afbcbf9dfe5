/*
 * Robolectric test that follows the 工具箱 speed-up entry into OptActivity and checks the whole
 * screen. The test builds OptActivity from the Intent the main screen started, switches it to
 * cleaning mode and feeds it a battery broadcast. It then starts the optimisation and checks that
 * a file in external storage is deleted, the label reads 已优化, and the score lands in the
 * post-optimisation band.
 */
package com.welvatia.likebbq.module.opt

import android.os.Environment
import android.view.View
import com.welvatia.likebbq.R
import com.welvatia.likebbq.app
import com.welvatia.likebbq.batteryChanged
import com.welvatia.likebbq.idleMain
import com.welvatia.likebbq.openMain
import com.welvatia.likebbq.tapTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OptActivityTest {
    @Test
    fun toolboxEntryOpensTypedScreenThatShowsBatteryAndCleans() {
        // A file in the external storage root that the cleaning run is expected to remove.
        val junk = File(Environment.getExternalStorageDirectory(), "old.tmp").apply { parentFile!!.mkdirs(); writeText("x") }
        val main = openMain(50)
        main.tapTab(1) // 工具箱
        main.findViewById<View>(R.id.more_speed)!!.performClick()
        // Building from the started Intent passes the more_speed extra, which is why the button
        // first reads 立即加速.
        val opt = Robolectric.buildActivity(OptActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The phone's part: the window manager tells the window it is shown, so Lottie plays.
        ReflectionHelpers.callInstanceMethod<Any>(opt.window.decorView.parent, "dispatchAppVisibility",
            ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        val b = opt.binding
        assertEquals("立即加速", b.optNow.text.toString())
        // toClean switches the mode within the same screen.
        b.toClean.performClick()
        assertEquals("立即清理", b.optNow.text.toString())

        app.sendBroadcast(batteryChanged(63))
        // idleMain delivers the broadcast before the three labels are read.
        idleMain()
        assertEquals(listOf("63%", "4.0V", "31.2℃"), listOf(b.dianliangTv, b.dianyaTv, b.wenduTv).map { it.text.toString() })

        b.optNow.performClick()
        assertTrue(b.optAnim.isAnimating)
        // Polls up to 50 × 100 ms = 5 s, because the deletion happens outside the main looper.
        for (i in 0 until 50) if (junk.exists()) Thread.sleep(100)
        assertFalse(junk.exists())
        // Two seconds of looper time lets delayed main-thread steps finish before the result is
        // read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals("已优化", b.optNow.text.toString())
        // 91..95 is the same band that getRecoverPercent gives right after optTime in
        // BatteryRulesTest.
        assertTrue(b.gradeNumberTv.text.toString().removeSuffix("分").toInt() in 91..95)
    }
}
