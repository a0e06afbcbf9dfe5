package com.welvatia.likebbq

import android.app.Activity
import android.os.BatteryManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welvatia.likebbq.module.main.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start example (README): the phone's part only. It gives the app a battery state, launches
 * the launcher activity as on a new install, starts each activity that the app asks for and
 * prints each screen's visible texts.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        app.sendStickyBroadcast(batteryChanged(80, BatteryManager.BATTERY_STATUS_CHARGING))
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        while (true) {
            idleMain()
            println("== ${activity.javaClass.simpleName}" + if (activity.isFinishing) " (finished)" else "")
            texts(activity.window.decorView).forEach { println("   $it") }
            val next = shadowOf(activity).nextStartedActivity ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, next).setup().get()
        }
    }
}
