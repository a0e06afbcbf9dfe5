/*
 * Tests the charging page inside MainActivity. It covers how battery broadcasts fill its texts,
 * score and wave, how the charging flash starts, persists and stops, that the wave animates back
 * to the shown score, and the one-tap optimise flow. Before each test the main screen is opened at
 * 45% on battery, and the single ChargeFragment is taken from the fragment manager.
 */
package com.welvatia.likebbq.module.charge

import android.content.Context
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import com.welvatia.likebbq.R
import com.welvatia.likebbq.app
import com.welvatia.likebbq.batteryChanged
import com.welvatia.likebbq.idleMain
import com.welvatia.likebbq.openMain
import com.welvatia.likebbq.utils.BatteryChargeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChargeFragmentTest {

    private lateinit var page: ChargeFragment

    @Before
    fun openChargePage() {
        val activity = openMain(45)
        page = activity.supportFragmentManager.fragments.filterIsInstance<ChargeFragment>().single()
    }

    @Test
    fun batteryBroadcastFillsThePage() {
        // Two seconds of looper time let delayed updates and animations finish before the page is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val b = page.binding!!
        val score = b.gradeNumberTv.text.toString().removeSuffix("分").toInt()
        // At 45% on battery, the score is expected within 50..59 and the status to read "差".
        assertTrue(score in 50..59)
        assertEquals("差", b.zhuangtaiTv.text.toString())
        assertEquals("45", b.haodianLevelPercentTv.text.toString())
        assertEquals("45%", b.dianliangTv.text.toString())
        assertEquals(45, b.batteryView.currentProcess)
        // batteryChanged sends 4012 mV, shown as "4.0V", and 312 tenths of a degree, shown as
        // "31.2℃".
        assertEquals("4.0V", b.dianyaTv.text.toString())
        assertEquals("31.2℃", b.wenduTv.text.toString())
        assertEquals("正在耗电，预计可用", b.haodianTip.text.toString())
        assertEquals(View.GONE, b.chargingFlash.visibility)
        val bean = BatteryChargeUtils.currentBatteryBean!!
        // The remaining times are checked against the current BatteryChargeUtils bean rather than
        // fixed numbers, so the test follows whatever formula the bean uses.
        assertEquals(bean.getBatteryUseRemainTimeHourMinute().first.toString(), b.haodianRemainHourTv.text.toString())
        assertEquals(bean.getRemainTimeStringByType(1), b.remainTimePhoneTv.text.toString())
        assertEquals(bean.getRemainTimeStringByType(2), b.remainTimeMusic.text.toString())
        assertEquals(bean.getRemainTimeStringByType(3), b.remainTimeMovie.text.toString())
        assertEquals(bean.getRemainTimeStringByType(4), b.remainTimeGame.text.toString())
        assertTrue(app.resources.getStringArray(R.array.everyday).contains(b.everyday.text.toString()))
        assertTrue(b.waveView.isShowWave)
        // The water level is the score as a fraction; a score of 55 gives 0.55.
        assertEquals(score / 100f, b.waveView.waterLevelRatio, 0.001f)
        assertEquals("立即优化", b.optNow.text.toString())

        // A sticky broadcast reaches the page's receiver once the looper is idled.
        app.sendStickyBroadcast(batteryChanged(60, BatteryManager.BATTERY_STATUS_CHARGING))
        idleMain()
        assertEquals("充电中，预计充满剩余时间", b.haodianTip.text.toString())
        assertEquals(View.VISIBLE, b.chargingFlash.visibility)
        // One blinking flash, kept by later events and stopped when the phone runs on battery.
        val flash = b.chargingFlash.animation
        assertNotNull(flash)
        val charge = BatteryChargeUtils.currentBatteryBean!!.getChargeRemainTimeHourMinute()
        assertEquals(charge.second.toString(), b.haodianRemainMinuteTv.text.toString())

        app.sendStickyBroadcast(batteryChanged(100, BatteryManager.BATTERY_STATUS_FULL))
        idleMain()
        assertEquals("电池满电，预计可用", b.haodianTip.text.toString())
        assertEquals(View.GONE, b.bottomChargeTip.visibility)
        // assertSame requires the full event to keep the existing Animation object rather than
        // start a new one.
        assertSame(flash, b.chargingFlash.animation)

        // batteryChanged defaults to discharging, so this event should clear the flash animation.
        app.sendStickyBroadcast(batteryChanged(99))
        idleMain()
        assertNull(b.chargingFlash.animation)
    }

    @Test
    fun waveStartsFromTheLevelLastShown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val wave = page.binding!!.waveView
        val score = wave.waterLevelRatio
        // The optimise count-up sets levels without animation; a battery event then brings the score back.
        page.waveHelper!!.setNumberNoAnim(0.93f)
        // After the level jumps to 0.93 with no animation, it is animated back to the score over 1
        // s. The 2 s idle is past the end, so the wave must rest at the score.
        page.waveHelper!!.setNumberAnim(score, 1000L)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(score, wave.waterLevelRatio, 0.001f)
    }

    @Test
    fun oneTapOptimiseCountsUpToAHighScore() {
        val b = page.binding!!
        b.optNow.performClick()
        assertEquals("优化中", b.optNow.text.toString())
        // The tap stores a recover_time above zero in the "recover" preferences. The second tap
        // below is refused with a toast while that time is set.
        assertTrue(app.getSharedPreferences("recover", Context.MODE_PRIVATE).getLong("recover_time", 0) > 0)
        // Eleven seconds cover the whole count-up, after which the button reads "已优化" and the
        // score lies in 91..95 with status "优".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertEquals("已优化", b.optNow.text.toString())
        assertTrue(b.gradeNumberTv.text.toString().toInt() in 91..95)
        assertEquals("优", b.zhuangtaiTv.text.toString())

        b.optNow.performClick()
        assertEquals("已优化，请勿频繁使用该功能", ShadowToast.getTextOfLatestToast())
    }
}
