package com.welvatia.likebbq.module.command

import android.content.Context

/** What this app's cache dir holds; the dir itself stays. */
class CacheCommand(context: Context) : ExaminableCommand(context) {
    override fun targets(): List<Any> = context.cacheDir.listFiles().orEmpty().asList()
}
