/*
 * Robolectric tests of the battery rules. The first test covers BatteryBean remaining times and
 * the BatteryChargeUtils duration and estimate helpers. The second covers the score driven by
 * recover_time in the "recover" preferences. The third checks that BatteryBroadcastReceiver builds
 * the current bean, publishes it through AppEventLiveData, and updates that same bean on power
 * connected. Estimates are checked as ranges, not exact values.
 */
package com.welvatia.likebbq.utils

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import com.welvatia.likebbq.app
import com.welvatia.likebbq.batteryChanged
import com.welvatia.likebbq.module.base.AppEventLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BatteryRulesTest {

    @Test
    fun remainingTimesAndDurations() {
        // A half-full battery: level 50 of scale 100 at capacity 4000.
        val bean = BatteryBean().apply { capacity = 4000; level = 50; scale = 100 }
        // For the same battery, movie use gives 6 to 3 and normal use gives 10 to 0.
        assertEquals(6 to 3, bean.getRemainTime(BatteryBean.TIME_MOVIE))
        assertEquals(10 to 0, bean.getRemainTime(BatteryBean.TIME_NORMAL))
        // 3,725,000 ms is 1 h 2 min 5 s. Zero parts are left out, so 3,600,000 shows only 1小时, and
        // 500 ms still shows 1秒.
        assertEquals("1小时2分5秒", BatteryChargeUtils.getElapseTimeForShow(3_725_000))
        assertEquals("1小时", BatteryChargeUtils.getElapseTimeForShow(3_600_000))
        assertEquals("1秒", BatteryChargeUtils.getElapseTimeForShow(500))
        assertTrue(BatteryChargeUtils.getChargeRemainMinutes(1, 40) in 72..89)
        assertTrue(BatteryChargeUtils.getChargeRemainMinutes(2, 50) in 120..134)
        assertTrue(BatteryChargeUtils.getBatteryUseRemainMinutes(50) in 450..580)
    }

    @Test
    fun scoreFollowsTheTimeSinceTheLastOptimise() {
        val sp = app.getSharedPreferences("recover", Context.MODE_PRIVATE)
        // With no recover_time stored, the score is 50..59. Three hours after an optimise it is
        // 70..89, and after thirteen hours it falls back to 50..59.
        assertTrue(BatteryChargeUtils.getRecoverPercent(app) in 50..59)
        sp.edit().putLong("recover_time", System.currentTimeMillis() - 3 * 3_600_000).commit()
        assertTrue(BatteryChargeUtils.getRecoverPercent(app) in 70..89)
        sp.edit().putLong("recover_time", System.currentTimeMillis() - 13 * 3_600_000).commit()
        assertTrue(BatteryChargeUtils.getRecoverPercent(app) in 50..59)
        // optTime records the optimise, and the score jumps to 91..95.
        BatteryChargeUtils.optTime(app)
        assertTrue(BatteryChargeUtils.getRecoverPercent(app) in 91..95)
    }

    @Test
    fun receiverPublishesTheBeanAndPowerConnectedUpdatesIt() {
        val receiver = BatteryBroadcastReceiver()
        // Level 90 of scale 200 overrides the helper's level, so levelPercent is 90 × 100 / 200 =
        // 45.
        receiver.onReceive(app, batteryChanged(45).putExtra(BatteryManager.EXTRA_SCALE, 200).putExtra(BatteryManager.EXTRA_LEVEL, 90))
        val bean = BatteryChargeUtils.currentBatteryBean!!
        assertEquals(45, bean.levelPercent)
        assertEquals(4.012, bean.voltage, 1e-9)
        // The receiver publishes the same bean object, tagged LIVEDATA_EVENT_TYPE.
        assertSame(bean, AppEventLiveData.value!!.data)
        assertEquals(BatteryChargeUtils.LIVEDATA_EVENT_TYPE, AppEventLiveData.value!!.type)

        // Power connected updates the existing bean in place instead of replacing it, which the
        // assertSame below checks.
        receiver.onReceive(app, Intent(Intent.ACTION_POWER_CONNECTED)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
            .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB))
        assertEquals("充电中", bean.getStatusString())
        assertEquals("USB", bean.getPluggedString())
        assertSame(bean, BatteryChargeUtils.currentBatteryBean)
    }
}
