/*
 * Holds one snapshot of battery readings and turns the raw integer codes into Chinese display
 * strings. The fields are plain mutable properties that a caller fills in, and each get...String
 * method reads them when it is called, so the text always reflects the last assigned values.
 * Remaining time comes two ways: stored minute counts that are split into hours and minutes, or
 * getRemainTime, which derives hours and minutes from capacity, level and scale using a divisor
 * chosen by activity type. toString joins the formatted values for logging.
 */
package com.welvatia.likebbq.utils

import android.os.BatteryManager
import androidx.annotation.IntDef
import java.text.DecimalFormat

class BatteryBean {
    /**
     * 电池充电状态
     */
    var status: Int = BatteryManager.BATTERY_STATUS_UNKNOWN

    /**
     * 当前电池电压
     */
    var voltage = 0.0

    /**
     * 电池技术
     */
    var technology: String? = null

    /**
     * 电池温度
     */
    var temperature = 370

    /**
     * 当前电量
     */
    var level: Int = 0

    /**
     * 最大电量值
     */
    var scale: Int = 0

    /**
     * 当前电池百分比
     */
    var levelPercent = 100

    /**
     * 电池健康度
     */
    var health = BatteryManager.BATTERY_HEALTH_UNKNOWN

    /**
     * 当前电池的充电方式
     */
    var plugged = BatteryManager.BATTERY_PLUGGED_AC

    /**
     * Read only by getRemainTime as the full-battery figure; 4000 stays in effect unless a caller
     * assigns another value.
     */
    var capacity = 4000

    /**
     * 当前电池的电压
     */
    fun getVoltageString(): String {
        // The pattern keeps one decimal place and at least one integer digit, so 4.2 prints as
        // "4.2V" and 0.0 prints as "0.0V".
        return DecimalFormat("#0.0").format(voltage) + "V"
    }

    /**
     * 当前电池的温度
     */
    fun getTemperatureString(): String {
        // temperature is held in tenths of a degree, so the default 370 prints as "37.0℃".
        return DecimalFormat("#0.0").format(temperature / 10.0) + "℃"
    }

    /**
     * 当前电池充电状态
     */
    fun getStatusString(): String {
        // Any code not listed here, including the default BATTERY_STATUS_UNKNOWN, falls to 未知.
        return when (status) {
            BatteryManager.BATTERY_STATUS_CHARGING -> "充电中"
            BatteryManager.BATTERY_STATUS_DISCHARGING -> "正在耗电"
            BatteryManager.BATTERY_STATUS_FULL -> "电池满电"
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "未充电"
            else -> "未知"
        }
    }

    /**
     * 电池健康度
     */
    fun getHealthString(): String {
        // Health codes other than these five, such as BATTERY_HEALTH_UNSPECIFIED_FAILURE, map to
        // 未知.
        return when (health) {
            BatteryManager.BATTERY_HEALTH_GOOD -> "良好"
            BatteryManager.BATTERY_HEALTH_DEAD -> "死机"
            BatteryManager.BATTERY_HEALTH_COLD -> "过冷"
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> "过热"
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "电压过高"
            else -> "未知"
        }
    }

    /**
     * 充电方式
     */
    fun getPluggedString(): String {
        // Matching is by exact value, so 0 (running on battery) or any value not listed prints 未知.
        return when (plugged) {
            BatteryManager.BATTERY_PLUGGED_AC -> "充电器"
            BatteryManager.BATTERY_PLUGGED_USB -> "USB"
            BatteryManager.BATTERY_PLUGGED_WIRELESS -> "无线"
            else -> "未知"
        }
    }

    /**
     * 剩余充电时间 分钟
     */
    var chargeRemainTime = 0

    /**
     * 剩余充电时间（小时分钟）
     */
    fun getChargeRemainTimeHourMinute(): Pair<Int, Int> {
        // Uses integer division and remainder, so 135 minutes gives 2 to 15.
        return chargeRemainTime / 60 to chargeRemainTime % 60
    }

    /**
     * Hours are not capped: 135 minutes gives "2小时15分钟" and 1500 minutes gives "25小时0分钟".
     */
    fun getChargeRemainTimeString(): String {
        val time = getChargeRemainTimeHourMinute()
        return "${time.first}小时${time.second}分钟"
    }

    /**
     * 电池可用时间 分钟
     */
    var batteryUseRemainTime = 0

    /**
     * 剩余电量时间
     */
    fun getBatteryUseRemainTimeHourMinute(): Pair<Int, Int> {
        return batteryUseRemainTime / 60 to batteryUseRemainTime % 60
    }

    fun getBatteryUseRemainTimeString(): String {
        val time = getBatteryUseRemainTimeHourMinute()
        return "${time.first}小时${time.second}分钟"
    }

    /**
     * Logs the formatted labels instead of the raw codes; capacity is left out.
     */
    override fun toString(): String {
        val builder = StringBuilder("BatteryBean(")
            .append("status=").append(getStatusString()).append(", ")
            .append("voltage=").append(getVoltageString()).append(", ")
            .append("technology=").append(technology).append(", ")
            .append("temperature=").append(getTemperatureString()).append(", ")
            .append("level=").append(level).append(", ")
            .append("scale=").append(scale).append(", ")
            .append("levelPercent=").append(levelPercent).append(", ")
            .append("health=").append(getHealthString()).append(", ")
            .append("chargeRemainTime=").append(getChargeRemainTimeString()).append(", ")
            .append("batteryUseRemainTime=").append(getBatteryUseRemainTimeString()).append(", ")
            .append("plugged=").append(getPluggedString()).append(")")

        return builder.toString()
    }


    /**
     * remainCapacity is capacity scaled by level/scale, and the quotient by power is split into
     * hours plus minutes from the remainder. For example, capacity 4000, level 50 and scale 100
     * give 2000; TIME_MOVIE gives 2000/330 = 6 hours, and 2000 % 330 = 20 gives 20/330*60 = 3
     * minutes. A scale of 0 makes the double NaN or infinite, which toInt turns into 0 or
     * Int.MAX_VALUE.
     */
    @RemainTimeType
    fun getRemainTime(@RemainTimeType type: Int): Pair<Int, Int> {
        //剩余电量
        val remainCapacity: Double = 1.0 * capacity * level / scale
        //相应耗电类型功耗
        val power = when(type){
            // Any type outside the five constants falls back to the same divisor as TIME_NORMAL.
            TIME_NORMAL -> 200.0
            TIME_PHONE ->260.0
            TIME_MUSIC -> 250.0
            TIME_MOVIE -> 330.0
            TIME_GAMES -> 660.0
            else -> {200.0}
        }
        val remainTime = remainCapacity/ power

        // Both parts are truncated rather than rounded.
        return remainTime.toInt() to (((remainCapacity % power) / power) * 60).toInt()
    }

    fun getRemainTimeStringByType(@RemainTimeType type: Int): String {
        val time = getRemainTime(type)
        return "${time.first}小时${time.second}分钟"
    }
    /**
     * These constants are the only values accepted by RemainTimeType, and they select the divisor
     * in getRemainTime.
     */
    companion object {
        /**
         * 普通功耗模式
         */
        const val TIME_NORMAL = 0

        /**
         *  通话、接听、拨号/使用软件、浏览网页/
         */
        const val TIME_PHONE = 1

        /**
         * 播放音乐
         */
        const val TIME_MUSIC = 2

        /**
         * 观看视频
         */
        const val TIME_MOVIE = 3


        /**
         * 手机游戏
         */
        const val TIME_GAMES = 4

        /**
         * Lets lint flag int arguments to getRemainTime and getRemainTimeStringByType that are not
         * one of these five constants; SOURCE retention means the annotation does not reach the
         * compiled class.
         */
        @IntDef(
            TIME_NORMAL,
            TIME_PHONE,
            TIME_MUSIC,
            TIME_MOVIE,
            TIME_GAMES
        )
        @kotlin.annotation.Retention(
            AnnotationRetention.SOURCE
        )
        annotation class RemainTimeType
    }
}
