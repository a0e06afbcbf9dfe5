package com.welvatia.likebbq.module.command

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * Installed packages that are neither system apps nor this app; their background processes are
 * killed.
 */
open class ProcessCommand(context: Context) : ExaminableCommand(context) {
    protected val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    override fun targets(): List<Any> = context.packageManager.getInstalledApplications(0)
        .filter { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 && it.packageName != context.packageName }
        .map { it.packageName }

    override fun remove(target: Any): Boolean {
        activityManager.killBackgroundProcesses(target as String)
        return true
    }
}
