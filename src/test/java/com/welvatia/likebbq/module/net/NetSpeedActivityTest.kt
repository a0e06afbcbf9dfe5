/*
 * Robolectric tests for the network-speed screen, WifiSpeedManager, the SpeedSheetView chart, the
 * unit formatter and the level bar. Before a screen or manager is built, the server address is
 * written under speed_server in the "my_app" preferences, pointing at StubServer or at a closed
 * local port. Received bytes are set through ShadowTrafficStats and time is advanced on the paused
 * main looper, so the one-second samples are fixed numbers. The final result comes from real
 * socket work, so the activity tests poll the tip text against a wall-clock deadline.
 */
package com.welvatia.likebbq.module.net

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Looper
import android.view.View.MeasureSpec
import com.welvatia.likebbq.app
import com.welvatia.likebbq.idleMain
import com.welvatia.likebbq.module.view.SpeedSheetView
import com.welvatia.likebbq.module.net.speed.WifiNetworkSpeedUnitFormatter
import com.welvatia.likebbq.module.net.speed.WifiSpeedListener
import com.welvatia.likebbq.module.net.speed.WifiSpeedManager
import java.net.ServerSocket
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTrafficStats
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class NetSpeedActivityTest {

    /**
     * commit writes synchronously, so the address is stored before the activity or manager reads
     * it.
     */
    private fun speedServer(address: String) = app.getSharedPreferences("my_app", Context.MODE_PRIVATE)
        .edit().putString("speed_server", address).commit()

    /** Idles the main looper until the tip reads 测速完成, for at most 20 s. */
    private fun awaitResult(activity: NetSpeedActivity): String {
        // The deadline is wall-clock time, because the measurement runs off the main looper. The
        // sleep lets that work progress between looper idles.
        val deadline = System.currentTimeMillis() + 20_000
        while (!activity.binding.tipTv.text.startsWith("测速完成")) {
            assertTrue("no result in 20 s", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
            idleMain()
        }
        return activity.binding.tipTv.text.toString()
    }

    @Test
    fun speedTestShowsEachSecondThenTheResult() {
        val server = StubServer.start(0)
        try {
            speedServer("http://127.0.0.1:${server.address.port}")
            // The baseline total is set before the activity exists, so the first sample starts
            // from 1,000,000 bytes.
            ShadowTrafficStats.setTotalRxBytes(1_000_000)
            // Not resumed yet: the one-second samples run, the manager waits.
            val controller = Robolectric.buildActivity(NetSpeedActivity::class.java).create().start()
            val activity = controller.get()
            idleMain()
            // Two MiB arrive in one second, so the sample is 2097152 B/s, shown as 2.0 MB/s. That
            // speed falls between the 1468007 and 5242879 band edges used below, which gives
            // progress 145.
            ShadowTrafficStats.setTotalRxBytes(1_000_000 + 2 * 1048576)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            activity.binding.run {
                assertEquals("2.0 MB/s", "${wifiSpeedResultTv.text} ${wifiSpeedResultUnitTv.text}")
                assertEquals(145, speedLevelBar.progress)
            }
            // One more MiB in the next second gives the second sample, 1048576.
            ShadowTrafficStats.setTotalRxBytes(1_000_000 + 3 * 1048576)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The first sample only sets the baseline, so no zero enters the chart.
            assertEquals(listOf(2097152L, 1048576L), activity.binding.speedSheet.speeds)
            // Resuming lets the manager finish. The average (2097152 + 1048576) / 2 = 1572864
            // reads 1.5MB/s and is at least 1468007, so the bar ends at 140.
            controller.resume()
            assertEquals("测速完成, 您的平均下载速度为1.5MB/s", awaitResult(activity))
            // The number and the bar end on the average too.
            assertEquals("1.5", activity.binding.wifiSpeedResultTv.text.toString())
            assertEquals(140, activity.binding.speedLevelBar.progress)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun speedTestWithoutServerStillFinishes() {
        // use closes the socket after reading its port, so nothing listens there; the run must
        // still end and report 0B/s.
        speedServer("http://127.0.0.1:${ServerSocket(0).use { it.localPort }}")
        // setup() resumes at once, so here the manager starts without the manual steps of the
        // first test.
        val activity = Robolectric.buildActivity(NetSpeedActivity::class.java).setup().get()
        assertEquals("测速完成, 您的平均下载速度为0B/s", awaitResult(activity))
    }

    @Test
    fun managerDownloadsAndUploadsAgainstTheSettingsServer() {
        val server = StubServer.start(0)
        try {
            speedServer("http://127.0.0.1:${server.address.port}")
            val calls = ArrayList<String>()
            var result = longArrayOf()
            // Only the server stored under speed_server is listening, so the positive final speeds
            // require the manager to reach that server rather than the ping host or the listed
            // URL.
            WifiSpeedManager.Builder().setPingCmd("downloads.example").setSpeedCount(2)
                .setSpeedTimeOut(5000L)
                .setSpeedUrls(listOf("https://downloads.example/files/归档.zip"))
                .setNetDelayListener { calls.add("delay") }
                .setSpeedListener(object : WifiSpeedListener {
                    override fun onStart() {
                        calls.add("start")
                    }

                    // Repeated speeding callbacks collapse into one entry, so the list checks the
                    // order of callbacks, not how many samples arrived.
                    override fun speeding(downSpeed: Long, upSpeed: Long) {
                        if (calls.last() != "speeding") calls.add("speeding")
                    }

                    override fun finishSpeed(finalDownSpeed: Long, finalUpSpeed: Long) {
                        result = longArrayOf(finalDownSpeed, finalUpSpeed)
                    }
                }).builder().startSpeed(app)
            // The checks follow startSpeed directly, so every listener callback must have run
            // before it returns.
            assertEquals(listOf("delay", "start", "speeding"), calls)
            assertTrue("down ${result[0]}, up ${result[1]}", result[0] > 0 && result[1] > 0)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun chartDrawsStillAndMissingSamples() {
        // Two zero samples with a null gap between them.
        val sheet = SpeedSheetView(app)
        sheet.setSpeeds(listOf(0L, null, 0L))
        sheet.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY))
        sheet.layout(0, 0, 200, 100)
        sheet.draw(Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)))
        // With no traffic the curve lies on the bottom line.
        val bounds = RectF().also { sheet.linePath.computeBounds(it, true) }
        // Bounds from 0 to 200 mean the path spans the full width even with the null sample in the
        // middle.
        assertEquals(RectF(0f, 100f, 200f, 100f), bounds)
    }

    @Test
    fun formatterStepsBy1024() {
        // Below 1024 the value is whole bytes; from 1024 it has one decimal in the next unit. For
        // example 1536 / 1024 = 1.5KB/s and 3670016 / 1048576 = 3.5MB/s.
        val cases = mapOf(0L to "0B/s", 1023L to "1023B/s", 1024L to "1.0KB/s", 1536L to "1.5KB/s",
            1048576L to "1.0MB/s", 3670016L to "3.5MB/s")
        cases.forEach { (speed, text) ->
            val result = WifiNetworkSpeedUnitFormatter.formatter(speed)
            assertEquals(text, result.number + result.unit)
        }
    }

    @Test
    fun levelBarFollowsSpeedBands() {
        val activity = Robolectric.buildActivity(NetSpeedActivity::class.java).create().get()
        // Pairs sit on both sides of each band edge, such as 1023→0 and 1024→5, so the table fixes
        // where every step starts. 1048576 and 1468006 share 135.
        val bands = mapOf(1023L to 0, 1024L to 5, 40959L to 5, 40960L to 10, 1023999L to 125,
            1024000L to 130, 1048576L to 135, 1468006L to 135, 1468007L to 140, 5242879L to 180,
            5242880L to 185, 10485759L to 205, 10485760L to 210)
        bands.forEach { (speed, level) ->
            activity.setSpeedViewProgress(speed)
            assertEquals("speed $speed", level, activity.binding.speedLevelBar.progress)
        }
    }
}
