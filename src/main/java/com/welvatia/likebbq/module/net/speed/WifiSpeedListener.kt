package com.welvatia.likebbq.module.net.speed

/**
 * Callbacks of WifiSpeedManager.startSpeed, on its own thread. Speeds are in bytes per second.
 */
interface WifiSpeedListener {
    fun onStart()

    fun speeding(downSpeed: Long, upSpeed: Long)

    fun finishSpeed(finalDownSpeed: Long, finalUpSpeed: Long)
}
