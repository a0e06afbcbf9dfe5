/*
 * Writes info-level log lines under the fixed tag "BatteryLog".
 */
package com.welvatia.likebbq.utils

import android.util.Log

object BatteryLog {
    fun i(message: String) {
        Log.i("BatteryLog", message)
    }
}
