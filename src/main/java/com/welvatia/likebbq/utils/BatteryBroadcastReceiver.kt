/*
 * Turns system battery broadcasts into BatteryBean snapshots and publishes them. On
 * ACTION_BATTERY_CHANGED it reads the extras into a new bean, adds capacity and both
 * remaining-time estimates from BatteryChargeUtils, stores the bean in
 * BatteryChargeUtils.currentBatteryBean and sends it through AppEventLiveData under
 * LIVEDATA_EVENT_TYPE. On ACTION_POWER_CONNECTED it patches status and plugged on that stored bean
 * and resends it, so that branch does nothing until a BATTERY_CHANGED has arrived.
 */
package com.welvatia.likebbq.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import com.welvatia.likebbq.module.base.AppEventLiveData

class BatteryBroadcastReceiver : BroadcastReceiver() {

    /**
     * onReceive declares a local variable with the same name, so receiving a broadcast does not
     * update this field.
     */
    var levelPercent = 0

    //电池状态信息
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        BatteryLog.i("${intent.action}")
        // Actions that are registered but have no branch here, such as ACTION_POWER_DISCONNECTED,
        // are only logged.
        when (intent.action) {
            //电量发生变化时
            Intent.ACTION_BATTERY_CHANGED -> {
                //充电类型
                val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
                //当前电池电压
                val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000.0
                //电池技术
                val technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
                //电池温度
                val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
                //电池是否充电状态
                val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
                //电池当前电量
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                //电池最大电量
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0)
                //电池健康度
                val health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)
                //当前剩余电池百分比
                val levelPercent = (level.toFloat() / scale * 100).toInt()


                // A new bean is built on every broadcast rather than updating the stored one, so
                // anyone holding the previous instance keeps the old values.
                val chargeBean = BatteryBean()
                chargeBean.apply {
                    //电池信息
                    this.plugged = plugged
                    // EXTRA_VOLTAGE is read in millivolts and divided by 1000 above, so 4350 is
                    // stored as 4.35.
                    this.voltage = voltage
                    this.temperature = temperature
                    this.technology = technology
                    this.status = status
                    this.level = level
                    this.scale = scale
                    // Computed in float as level/scale*100: level 45 with scale 100 gives 45. With
                    // scale 0 the result is NaN or infinite, and toInt turns it into 0 or
                    // Int.MAX_VALUE.
                    this.levelPercent = levelPercent
                    this.health = health
                    // Capacity is looked up again on every broadcast, which reads a file first and
                    // may fall back to reflection.
                    capacity = BatteryChargeUtils.getBatteryCapacity(context)
                }
                // If an estimate throws, the field keeps its default of 0 and the bean is still
                // published.
                try {
                    // The first argument selects the 120-to-149-minute base, which is scaled by
                    // the missing percent, so 40% gives 60% of that base. It is computed whatever
                    // the charging status is.
                    val restMinutes: Int = BatteryChargeUtils.getChargeRemainMinutes(1, levelPercent)
                    val hour = restMinutes / 60
                    val minute = (restMinutes % 60)
                    chargeBean.chargeRemainTime = restMinutes
                    BatteryLog.i("剩余充电时间: $hour 小时 $minute 分钟 ")
                } catch (e: Exception) {
                }

                //计算电量可用时间
                try {
                    // This estimate depends only on levelPercent, not on status or capacity.
                    val useMinutes: Int = BatteryChargeUtils.getBatteryUseRemainMinutes(levelPercent)
                    chargeBean.batteryUseRemainTime = useMinutes
                    BatteryLog.i("电池可用时间: ${useMinutes / 60} 小时 ${useMinutes % 60} 分钟 ")
                } catch (e: Exception) {
                }

                BatteryLog.i(chargeBean.toString())
                // The bean is stored before it is sent so that a later POWER_CONNECTED finds and
                // modifies this same instance.
                BatteryChargeUtils.currentBatteryBean = chargeBean
                AppEventLiveData.sendEvent(BatteryChargeUtils.LIVEDATA_EVENT_TYPE, chargeBean)
            }
            //电量低的时候
            Intent.ACTION_BATTERY_LOW -> {

            }
            //电池电量不低
            Intent.ACTION_BATTERY_OKAY -> {

            }
            Intent.ACTION_POWER_CONNECTED -> {
                //充电类型
                val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
                //电池是否充电状态
                val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                // This mutates the stored bean in place. Extras missing from this intent fall back
                // to AC and charging, as a charger has just been plugged in.
                BatteryChargeUtils.currentBatteryBean?.status = status
                BatteryChargeUtils.currentBatteryBean?.plugged = plugged
                // If no bean has been stored yet, the elvis return leaves onReceive without
                // sending anything.
                AppEventLiveData.sendEvent(BatteryChargeUtils.LIVEDATA_EVENT_TYPE, BatteryChargeUtils.currentBatteryBean?:return)
            }
        }
    }

}
