package com.welvatia.likebbq.module.net.speed

/**
 * Splits a speed in bytes per second into its number and unit, in steps of 1024.
 */
object WifiNetworkSpeedUnitFormatter {

    class Result(val number: String, val unit: String)

    fun formatter(speed: Long): Result = when {
        // e.g. 1023 gives "1023" B/s, 1536 gives "1.5" KB/s, 3145728 gives "3.0" MB/s
        speed < 1024 -> Result("$speed", "B/s")
        speed < 1024 * 1024 -> Result("%.1f".format(speed / 1024f), "KB/s")
        else -> Result("%.1f".format(speed / (1024f * 1024f)), "MB/s")
    }
}
