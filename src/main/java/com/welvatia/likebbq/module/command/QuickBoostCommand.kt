package com.welvatia.likebbq.module.command

import android.content.Context

/** The packages of the running app processes other than this app's; killed like ProcessCommand. */
class QuickBoostCommand(context: Context) : ProcessCommand(context) {
    override fun targets(): List<Any> = activityManager.runningAppProcesses.orEmpty()
        .flatMap { it.pkgList.asList() }.distinct() - context.packageName
}
