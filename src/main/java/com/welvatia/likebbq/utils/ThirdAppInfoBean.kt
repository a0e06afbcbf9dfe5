package com.welvatia.likebbq.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable

/**
 * One app's usage: backTime is its foreground time in ms. Sorting puts the most used first.
 */
class ThirdAppInfoBean(
    val appName: String,
    val packageName: String,
    val backTime: Long,
    val lastTime: Long,
    val applicationInfo: ApplicationInfo
) : Comparable<ThirdAppInfoBean> {

    fun getAppLogo(context: Context): Drawable =
        context.packageManager.getApplicationIcon(applicationInfo)

    fun getTotalTimeUsedString(): String = BatteryChargeUtils.getElapseTimeForShow(backTime)

    fun getTotalTimeInForeground(): Long = backTime

    override fun compareTo(other: ThirdAppInfoBean): Int = other.backTime.compareTo(backTime)
}
