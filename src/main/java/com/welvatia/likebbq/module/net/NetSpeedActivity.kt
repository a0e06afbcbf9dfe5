/*
 * Runs a network speed test and shows live and final throughput. initLogic calls testSpeed, which
 * resets the sample state and starts mHandler, a main-thread loop that samples device-wide byte
 * counters about once a second. Each sample is shown as text, as a level on speedLevelBar and on
 * the speedSheet chart. On the IO dispatcher, testSpeed also builds a WifiSpeedManager once and
 * starts it. When the manager calls finishSpeed, the loop stops and the average of the handler's
 * own samples is shown, not the values the manager passes in.
 */
package com.welvatia.likebbq.module.net

import android.net.TrafficStats
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.welvatia.likebbq.databinding.ActivityNetSpeedBinding
import com.welvatia.likebbq.module.base.AppBaseActivity
import com.welvatia.likebbq.module.net.speed.WifiNetworkSpeedUnitFormatter
import com.welvatia.likebbq.module.net.speed.WifiSpeedListener
import com.welvatia.likebbq.module.net.speed.WifiSpeedManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NetSpeedActivity : AppBaseActivity<ActivityNetSpeedBinding>() {

    override fun initBinding(): ActivityNetSpeedBinding {
        return ActivityNetSpeedBinding.inflate(layoutInflater)
    }

    override fun mTag(): String {
        return "net_speed"
    }

    override fun initLogic(savedInstanceState: Bundle?) {
        binding.back.setOnClickListener {
            onBackPressed()
        }
        testSpeed()
    }

    /**
     * Minus one marks that no baseline byte count exists yet; getSpeed then only stores a baseline
     * instead of computing a rate.
     */
    var lastTotalBytes = -1L
    var lastSpeed = 0L
    var maxSpeed = 0L
    /**
     * Holds one rate per handler tick, excluding the baseline tick. It is averaged at finish and
     * passed directly to speedSheet.
     */
    var speedList = ArrayList<Long>()

    /**
     * With resetSpeed false, earlier samples and maxSpeed are kept, so the final average covers
     * more than one run.
     */
    private fun testSpeed(resetSpeed: Boolean = true) {
        if (resetSpeed) {
            lastTotalBytes = -1L
            lastSpeed = 0L
            maxSpeed = 0L
            speedList.clear()
        }
        // The first tick runs at once and only seeds the baseline; later ticks reschedule
        // themselves every 1000 ms.
        mHandler.sendEmptyMessageDelayed(0, 0)
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.IO) {
                // The manager and its listener are built only on the first call; later calls reuse
                // them and only call startSpeed again.
                if (speedManager == null) {
                    speedManager = WifiSpeedManager.Builder()
                        .setPingCmd("182.61.200.6")
                        .setSpeedCount(1)
                        .setSpeedTimeOut(10 * 1000L) // 测速超时
                        .setSpeedUrls(aList)
                        .setNetDelayListener {
                        }.setSpeedListener(object : WifiSpeedListener {
                            override fun onStart() {
                            }

                            override fun speeding(downSpeed: Long, upSpeed: Long) {
                            }

                            override fun finishSpeed(finalDownSpeed: Long, finalUpSpeed: Long) {
                                // Views are updated here, so the work moves to the Main
                                // dispatcher.
                                lifecycleScope.launch(Dispatchers.Main) {
                                    // The average is the integer mean of speedList, for example
                                    // 100, 200 and 300 give 200. If speedList is empty, two thirds
                                    // of maxSpeed is used with integer division, so 1000 gives 333
                                    // * 2 = 666.
                                    try {
                                        // 测速结束
                                        val avgSpeed = if (speedList.size > 0) speedList.sum() / speedList.size else maxSpeed / 3 * 2
                                        setSpeedViewProgress(avgSpeed)
                                        // Stops the one-second loop so a later tick does not
                                        // overwrite the final figure.
                                        mHandler.removeMessages(0)
                                        val result = WifiNetworkSpeedUnitFormatter.formatter(avgSpeed)
                                        binding.wifiSpeedResultTv.setText(result.number)
                                        binding.wifiSpeedResultUnitTv.setText(result.unit)
                                        binding.tipTv.setText("测速完成, 您的平均下载速度为${result.number + result.unit}")
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        }).builder()
                }
                speedManager?.startSpeed(context)
            }
        }
    }

    override fun onDestroy() {
        // Removes pending ticks, because the main-looper handler would otherwise keep calling into
        // this activity after it is destroyed.
        mHandler.removeMessages(0)
        super.onDestroy()
    }

    var speedManager: WifiSpeedManager? = null

    /**
     * Each tick samples, updates the views and schedules the next tick. Once isFinishing is true,
     * no next tick is queued and the loop ends.
     */
    val mHandler: Handler = Handler(Looper.getMainLooper(), Handler.Callback {
        if (!isFinishing) {
            // The first sample after a reset only seeds the baseline, so it stays out of the list.
            val seeding = lastTotalBytes == -1L
            val speed = getSpeed()
            if (!seeding) speedList.add(speed)
            setSpeedViewProgress(speed)
            binding.speedSheet.setSpeeds(speedList)
            mHandler.sendEmptyMessageDelayed(0, 1000)
        }
        false
    })

    var testTimes = 0
    /**
     * Passed to the manager as its download URLs.
     */
    val aList = arrayListOf(
        "https://downloads.example/files/1.jpg",
        "https://downloads.example/files/归档.zip",
        "https://downloads.example/files/2.jpg",
    )

    /**
     * 显示当前速度并记录最大速度
     */
    internal fun setSpeedViewProgress(speed: Long) {
        // maxSpeed also sees the final average and the zero returned by the seeding tick after a
        // reset.
        if (speed > maxSpeed) {
            maxSpeed = speed
        }
        val formatter = WifiNetworkSpeedUnitFormatter.formatter(speed)
        binding.wifiSpeedResultTv.setText(formatter.number)
        binding.wifiSpeedResultUnitTv.setText(formatter.unit)
        binding.speedLevelBar.progress = speedToLevel(speed)
    }

    /**
     * 获取网络速度
     * @return byte/s
     */
    fun getSpeed(): Long {
        // Received and sent bytes are summed, so each rate counts traffic in both directions.
        val currentTotalBytes = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes()
        if (lastTotalBytes == -1L) {
            lastTotalBytes = currentTotalBytes
            return lastSpeed
        }
        // The rate is the byte difference since the previous tick, for example 5,000,000 then
        // 5,300,000 gives 300,000.
        lastSpeed = currentTotalBytes - lastTotalBytes
        lastTotalBytes = currentTotalBytes
        return lastSpeed
    }

    /**
     * 将速度映射为 0~210 的档位
     */
    private fun speedToLevel(speed: Long): Int {
        // Below 1 MiB, the level rises by 5 for every 40,960 bytes. From 1 MiB to 5 MiB, it rises
        // by 5 every 0.4 MiB. From 5 MiB to 10 MiB, it rises by 5 every MiB. At 10,485,760 bytes
        // and above, it is 210. For example, 300,000 gives 40 and 2,000,000 gives 145.
        if (speed < 1024) return 0
        if (speed in 1024..40959) return 5
        if (speed < 81920 && speed >= 40960) return 10
        if (speed < 122880 && speed >= 81920) return 15
        if (speed < 163840 && speed >= 122880) return 20
        if (speed < 204800 && speed >= 163840) return 25
        if (speed < 245760 && speed >= 204800) return 30
        if (speed < 286720 && speed >= 245760) return 35
        if (speed < 327680 && speed >= 286720) return 40
        if (speed < 368640 && speed >= 327680) return 45
        if (speed < 409600 && speed >= 368640) return 50
        if (speed < 450560 && speed >= 409600) return 55
        if (speed < 491520 && speed >= 450560) return 60
        if (speed < 532480 && speed >= 491520) return 65
        if (speed < 573440 && speed >= 532480) return 70
        if (speed < 614400 && speed >= 573440) return 75
        if (speed < 655360 && speed >= 614400) return 80
        if (speed < 696320 && speed >= 655360) return 85
        if (speed < 737280 && speed >= 696320) return 90
        if (speed < 778240 && speed >= 737280) return 95
        if (speed < 819200 && speed >= 778240) return 100
        if (speed < 860160 && speed >= 819200) return 105
        if (speed < 901120 && speed >= 860160) return 110
        if (speed < 942080 && speed >= 901120) return 115
        if (speed < 983040 && speed >= 942080) return 120
        if (speed < 1024000 && speed >= 983040) return 125
        // This band, from 1,024,000 to 1,048,575, is narrower than the 40,960-byte bands before
        // it.
        if (speed < 1048576 && speed >= 1024000) return 130
        if (speed < 1468006.4 && speed >= 1048576) return 135
        if (speed < 1887436.8 && speed >= 1468006.4) return 140
        if (speed < 2306867.2 && speed >= 1887436.8) return 145
        if (speed < 2726297.6 && speed >= 2306867.2) return 150
        if (speed < 3145728 && speed >= 2726297.6) return 155
        if (speed < 3565158.4 && speed >= 3145728) return 160
        if (speed < 3984588.8 && speed >= 3565158.4) return 165
        if (speed < 4404019.2 && speed >= 3984588.8) return 170
        if (speed < 4823449.6 && speed >= 4404019.2) return 175
        if (speed < 5242880 && speed >= 4823449.6) return 180
        if (speed < 6291456 && speed >= 5242880) return 185
        if (speed < 7340032 && speed >= 6291456) return 190
        if (speed < 8388608 && speed >= 7340032) return 195
        if (speed < 9437184 && speed >= 8388608) return 200
        if (speed < 10485760 && speed >= 9437184) return 205
        return 210
    }

}
