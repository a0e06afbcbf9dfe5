/*
 * A single object for battery and app-usage helpers. It owns the one BatteryBroadcastReceiver
 * instance, registers and unregisters it, and holds the latest BatteryBean that the receiver
 * stores; the receiver in turn calls the capacity and estimate helpers here. Another group handles
 * usage stats: checking the GET_USAGE_STATS app-op, opening settings screens, and listing other
 * apps' usage time since midnight of the previous day. A last group saves an optimization
 * timestamp in SharedPreferences and turns the time since then into a randomized percentage.
 */
package com.welvatia.likebbq.utils

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.ArrayList
import java.util.Calendar
import java.util.Random

/**
 * 电池充电、耗电信息及应用使用情况工具
 */
object BatteryChargeUtils {


    /**
     * BatteryBroadcastReceiver writes this on each BATTERY_CHANGED broadcast; it stays null until
     * the first one arrives.
     */
    var currentBatteryBean: BatteryBean? = null

    private var lastRequestPermissionTime: Long = 0

    /**
     * LiveData 全局事件名
     */
    const val LIVEDATA_EVENT_TYPE = "charge_bean"

    /**
     * 格式化耗时：小时、分、秒
     */
    fun getElapseTimeForShow(milliseconds: Long): String {
        // Values under one second, including negative ones, are raised to one second, so the text
        // is never empty. Zero units are omitted: 3,725,000 ms gives 1小时2分5秒, and 3,600,000 ms
        // gives only 1小时.
        val elapseTime = StringBuilder()
        var temp = milliseconds / 1000
        if (temp < 1)
            temp = 1

        val h = temp / 3600 //小时
        if (h != 0L)
            elapseTime.append(h).append("小时")

        val m = (temp - h * 3600) / 60//分钟
        if (m != 0L)
            elapseTime.append(m).append("分")

        val s = (temp - h * 3600) - m * 60//秒
        if (s != 0L)
            elapseTime.append(s).append("秒")

        return elapseTime.toString()
    }

    /**
     * 获取进度百分比
     * 规则：距上次优化2小时内，进度在91～95；
     * 2小时～12小时内，进度在70～89；
     * 超过12小时，进度在50～59。
     */
    fun getRecoverPercent(context:Context): Int {
        // Time is measured from recover_time, which optTime saves. If optTime has never run, the
        // default of 0 makes the gap very large and the result falls in the 50 to 59 band.
        val sp = context.getSharedPreferences("recover", Context.MODE_PRIVATE)
        val lastTime = sp.getLong("recover_time", 0)
        // A timestamp in the future makes the difference negative, which also takes this branch.
        // Both hour limits fit in Int (7,200,000 and 43,200,000 ms).
        if (System.currentTimeMillis() - lastTime < 2 * 60 * 60 * 1000) {
            //当前时间与上次时间小于2小时，显示较高进度
            return getRandomHighPercent()
        }
        // The base is 50 plus a whole number from 0 to 9; adding a double in [20, 30) and
        // truncating gives 70 to 88 when under 12 hours.
        var percent = 50.0 + (Math.random() * 10).toInt()
        if (System.currentTimeMillis() - lastTime < 12 * 60 * 60 * 1000) {
            //当前时间与上次时间小于12小时，额外加 20～30
            percent += Math.random() * 10 + 20
        }
        return percent.toInt()
    }

    /**
     * 记录用户当前优化的时间
     */
    fun optTime(context:Context) {
        val sp = context.getSharedPreferences("recover", Context.MODE_PRIVATE)
        // apply writes to disk asynchronously, but getRecoverPercent sees the new value at once
        // through the same preferences object.
        sp.edit().putLong("recover_time", System.currentTimeMillis()).apply()
    }
    /**
     * 随机生成较高优化空间进度：91~95
     */
    fun getRandomHighPercent(): Int {
        //返回[0,5) + 91
        return (Math.random() * 5).toInt() + 91
    }

    /**
     * 注册监听广播
     */
    fun registerReceiver(context: Context) {
        // Every call registers the same lazily created receiver. ACTION_BATTERY_CHANGED is a
        // sticky broadcast, so the system delivers the current battery state right after
        // registration, and that gives currentBatteryBean its first value.
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED)
        intentFilter.addAction(Intent.ACTION_BATTERY_LOW)
        intentFilter.addAction(Intent.ACTION_BATTERY_OKAY)
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED)
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        intentFilter.addAction("android.intent.action.POWER_USAGE_SUMMARY")
        context.registerReceiver(batteryBroadcastReceiver, intentFilter)
    }

    /**
     * 解注册广播
     */
    fun unRegisterReceiver(context: Context) {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered; the exception is swallowed, so calling this twice or before registering
            // has no effect.
            context.unregisterReceiver(batteryBroadcastReceiver)
        } catch (e: Exception) {

        }
    }

    /**
     * One shared instance lets unRegisterReceiver remove exactly the object that registerReceiver
     * added.
     */
    val batteryBroadcastReceiver: BatteryBroadcastReceiver by lazy {
        BatteryBroadcastReceiver()
    }

    /**
     * Returns true only when the mode is MODE_ALLOWED; MODE_DEFAULT, MODE_IGNORED and any
     * exception all give false.
     */
    @SuppressLint("WrongConstant")
    fun checkAndRequestPackagePermission(context: Context): Boolean {
        try {
            val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            return manager.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(),
                context.packageName
            ) == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * 获取三方占用资源的基础信息
     *
     * @param context
     * @return
     */
    @SuppressLint("WrongConstant")
    fun getThirdAppUsedInfo(context: Context): Pair<ArrayList<ThirdAppInfoBean>, Long> {
        // When the usage-access check fails, an empty list and 0 are returned without querying.
        val backgroundUsedInfoList = ArrayList<ThirdAppInfoBean>()
        var totalTime: Long = 0
        if (checkAndRequestPackagePermission(context)) {
            val usageStatsManager: UsageStatsManager =
                context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            val currentTimeMillis = System.currentTimeMillis()
            val calendar: Calendar = Calendar.getInstance()
            // The window starts at midnight of the previous day and ends now, so at 10:00 it spans
            // 34 hours.
            calendar.setTimeInMillis(currentTimeMillis - 24 * 60 * 60 * 1000)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val usageStatsMap: Map<String, UsageStats> = usageStatsManager.queryAndAggregateUsageStats(
                calendar.getTimeInMillis(),
                currentTimeMillis
            )


            // The map is keyed by package name; this app's own entry is skipped.
            for ((key, value) in usageStatsMap) {
                //过滤掉本应用
                if (key == context.packageName) {
                    continue
                }
                // Packages that can no longer be resolved are skipped.
                val applicationInfo: ApplicationInfo = try {
                    context.packageManager.getApplicationInfo(key, PackageManager.GET_META_DATA)
                } catch (e: java.lang.Exception) {
                    null
                } ?: continue
                val foregroundTime = value.totalTimeInForeground
                //大于29以上，此时为前台服务，后台运行时间为前台服务的总时间（无ui稳定运行了多少时长）
                val backTime = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val totalTimeForegroundServiceUsed = value.getTotalTimeForegroundServiceUsed()
                    // Takes the larger of the two totals: 10 minutes in the foreground and 40
                    // minutes of foreground service gives 40.
                    if (foregroundTime >= totalTimeForegroundServiceUsed) foregroundTime else totalTimeForegroundServiceUsed
                } else {
                    foregroundTime
                }
                //无使用时长的应用不加入
                if (backTime <= 0) continue
                // totalTime sums only the apps that are added to the list.
                totalTime += backTime
                val lastTime = value.getLastTimeUsed()
                val appName: String = context.packageManager.getApplicationLabel(
                    applicationInfo
                ).toString()
                val packageName = key
                backgroundUsedInfoList.add(
                    ThirdAppInfoBean(
                        appName, packageName, backTime, lastTime, applicationInfo
                    )
                )
            }
            // sort() uses ThirdAppInfoBean's own ordering, so that class must be Comparable and
            // decides the order shown.
            backgroundUsedInfoList.sort()
        }
        return backgroundUsedInfoList to totalTime
    }

    /**
     * 跳转授权界面
     *
     * @param context
     */
    @SuppressLint("WrongConstant")
    fun jumpToGetPhoneUsageStatsPermission(context: Context) {
        try {
            // Any exception from starting the settings screen, such as ActivityNotFoundException,
            // is swallowed.
            context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
        } catch (e: Exception) {

        }
    }

    /**
     * 计算剩余充电时间，单位分钟
     */
    fun getChargeRemainMinutes(level: Int, percent: Int): Int {
        // random is 0 to 29. Level 1 gives a base of 120 to 149, level 2 gives 240 to 269, and any
        // other level gives 180 to 209. The base is scaled by the missing percent: level 1 with
        // random 10 and percent 40 gives 130 × 60 / 100.0 = 78 minutes.
        val random = Random().nextInt(30)
        val random1 =  when(level){
            1-> 120 + random
            2-> 240 + random
            else-> 180 + random
        }
        //返回 ： 充满的时间 单位 分钟
        return (random1 * (100 - percent) / 100.0).toInt()
    }

    /**
     * 电池可用时间
     */
    fun getBatteryUseRemainMinutes(percent: Int): Int {
        //返回 ： 可用时间 单位 分钟
        return ((900 + ((Math.random() * 30).toInt()) * 9) * percent / 100.0).toInt()
    }



    /**
     * 跳转指定应用设置界面
     *
     * @param context
     * @param packageName
     */
    fun jumpToAppDetailSettings(context: Context, packageName: String) {
        // Unlike the other jump helpers, this has no try, so a failure to start the activity
        // reaches the caller.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:$packageName")
        context.startActivity(intent)
    }

    /**
     * 获取电池容量（mA）
     */
    @SuppressLint("PrivateApi")
    fun getBatteryCapacity(context: Context?):Int{
        // The uevent file is tried first, then PowerProfile by reflection, and 4000 is the last
        // resort.
        val capacity = getBatteryCapacityInFile()
        if (capacity != 0) {
            return capacity
        }
        //4000 保证有值
        var batteryCapacity = 4000.0
        try {
            // PowerProfile is an internal framework class reached by reflection; if it is missing,
            // blocked or returns something other than a Double, batteryCapacity stays 4000.
            val mPowerProfile = Class.forName("com.android.internal.os.PowerProfile")
                .getConstructor(Context::class.java)
                .newInstance(context)
            batteryCapacity = Class.forName("com.android.internal.os.PowerProfile")
                .getMethod("getBatteryCapacity")
                .invoke(mPowerProfile) as Double
        } catch (e: java.lang.Exception) {
        }
        // The fractional part is truncated.
        return batteryCapacity.toInt()
    }

    /**
     * 得到电池容量 mAh 基于文件
     */
    private fun getBatteryCapacityInFile(): Int {
        val batteryCapacityUevent = "/sys/class/power_supply/battery/uevent"
        try {
            val ueventFile = File(batteryCapacityUevent)
            if (ueventFile.exists()) {
                val fileName = "POWER_SUPPLY_CHARGE_FULL_DESIGN="
                val fileInputStream = FileReader(ueventFile)
                val bufferedReader = BufferedReader(fileInputStream)
                var s: String?
                //读到空行、文件末尾或目标行为止
                do {
                    // The loop stops at end of file, at a blank line, or at the line that starts
                    // with the key.
                    s = bufferedReader.readLine()
                } while (s != null && s.isNotEmpty() && !s.startsWith(fileName))
                try {
                    bufferedReader.close()
                    fileInputStream.close()
                } catch (ignored: Exception) {
                }

                // After the loop s is null, empty or the matching line, so this test passes only
                // for the matching line.
                if (s != null && s.isNotEmpty()) {
                    // Text after the key that is not a number throws NumberFormatException, which
                    // the outer catch turns into 0.
                    val capacity = Integer.valueOf(s.substring(fileName.length))
                    // Values above 100000 are divided by 1000, so 4500000 gives 4500; smaller
                    // values are returned unchanged.
                    return if (capacity > 100000) capacity / 1000 else capacity
                }
            }
        } catch (ignored: Exception) {

        }
        // Zero tells getBatteryCapacity to use its fallbacks.
        return 0
    }


}
