/*
 * Publishes the application instance as a static context once the process creates it.
 */
package com.welvatia.likebbq.module.main

import android.app.Application
import android.content.Context

class AppApplication : Application() {
    companion object {
        var context: Context? = null
    }

    override fun onCreate() {
        super.onCreate()
        context = this
    }
}
