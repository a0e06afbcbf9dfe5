package com.welvatia.likebbq.module.net.speed

import android.content.Context
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL

/**
 * Pings a host once, then speedCount times downloads from the speed server and uploads a buffer
 * to its /upload, each transfer for at most speedTimeOut ms. The "speed_server" setting in the
 * my_app preferences (e.g. http://127.0.0.1:8080) replaces the scheme and host of the download
 * addresses and the pinged host.
 */
class WifiSpeedManager private constructor(private val b: Builder) {

    class Builder {
        internal var host = ""
        internal var count = 1
        internal var timeOut = 10 * 1000L
        internal var urls: List<String> = emptyList()
        internal var netDelayListener: (Long) -> Unit = {}
        internal var listener: WifiSpeedListener? = null

        fun setPingCmd(host: String) = apply { this.host = host }
        fun setSpeedCount(count: Int) = apply { this.count = count }
        fun setSpeedTimeOut(timeOut: Long) = apply { this.timeOut = timeOut }
        fun setSpeedUrls(urls: List<String>) = apply { this.urls = urls }
        fun setNetDelayListener(listener: (Long) -> Unit) = apply { netDelayListener = listener }
        fun setSpeedListener(listener: WifiSpeedListener) = apply { this.listener = listener }
        fun builder() = WifiSpeedManager(this)
    }

    private var downBytes = 0L
    private var downMs = 0L
    private var upBytes = 0L
    private var upMs = 0L

    /**
     * Blocks until done, so call it off the main thread. A failed transfer ends its round; the
     * bytes counted so far still go to finishSpeed.
     */
    fun startSpeed(context: Context) {
        val server = context.getSharedPreferences("my_app", Context.MODE_PRIVATE)
            .getString("speed_server", null)
        downBytes = 0; downMs = 0; upBytes = 0; upMs = 0
        b.netDelayListener(ping(if (server == null) b.host else URI(server).host))
        b.listener?.onStart()
        for (i in 0 until b.count) {
            try {
                // The addresses are taken in turn; a non-ASCII path is percent-encoded.
                val address = b.urls[i % b.urls.size]
                val url = URL(URI(if (server == null) address else server.trimEnd('/') + URI(address).rawPath).toASCIIString())
                transfer(url, false)
                transfer(URL(url, "/upload"), true)
            } catch (e: Exception) {
            }
        }
        b.listener?.finishSpeed(speed(downBytes, downMs), speed(upBytes, upMs))
    }

    /** One system ping: the round trip in ms, or -1 when it fails. */
    private fun ping(host: String): Long = try {
        val process = Runtime.getRuntime().exec(arrayOf("ping", "-c", "1", "-w", "3", host))
        val out = process.inputStream.bufferedReader().readText()
        Regex("time=([\\d.]+)").find(out)?.groupValues?.get(1)?.toDouble()?.toLong() ?: -1
    } catch (e: Exception) {
        -1
    }

    /** Reads url to its end, or POSTs UPLOAD_SIZE bytes to it, until timeOut ms have passed. */
    private fun transfer(url: URL, up: Boolean) {
        val conn = url.openConnection() as HttpURLConnection
        conn.connectTimeout = b.timeOut.toInt()
        conn.readTimeout = b.timeOut.toInt()
        val buffer = ByteArray(64 * 1024)
        val start = System.currentTimeMillis()
        // Time of earlier rounds, so each total covers all rounds.
        val before = if (up) upMs else downMs
        try {
            if (up) {
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.setFixedLengthStreamingMode(UPLOAD_SIZE)
                conn.outputStream.use { out ->
                    repeat(UPLOAD_SIZE / buffer.size) {
                        if (System.currentTimeMillis() - start >= b.timeOut) return@use
                        out.write(buffer)
                        count(true, buffer.size, before + System.currentTimeMillis() - start)
                    }
                }
                conn.responseCode
            } else {
                conn.inputStream.use { input ->
                    while (System.currentTimeMillis() - start < b.timeOut) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        count(false, n, before + System.currentTimeMillis() - start)
                    }
                }
            }
        } finally {
            conn.disconnect()
        }
    }

    private fun count(up: Boolean, bytes: Int, ms: Long) {
        if (up) {
            upBytes += bytes
            upMs = ms
        } else {
            downBytes += bytes
            downMs = ms
        }
        b.listener?.speeding(speed(downBytes, downMs), speed(upBytes, upMs))
    }

    /** Bytes per second; under 1 ms counts as 1 ms. */
    private fun speed(bytes: Long, ms: Long) = bytes * 1000 / maxOf(ms, 1)

    companion object {
        const val UPLOAD_SIZE = 1024 * 1024
    }
}
