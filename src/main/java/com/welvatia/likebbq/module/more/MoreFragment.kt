/*
 * Shows today's lunar-calendar summary and links each tool tile to its screen. The almanac text is
 * computed once from the current date with the Lunar library and written into five text views. A
 * second pass wires click listeners, with every almanac view leading to the full almanac screen.
 * OptActivity serves two tiles, told apart by the integer passed to start.
 */
package com.welvatia.likebbq.module.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welvatia.likebbq.databinding.FragmentMoreBinding
import com.welvatia.likebbq.module.app.AppUseActivity
import com.welvatia.likebbq.module.base.AppBaseFragmentApp
import com.welvatia.likebbq.module.drain.PhoneDrainActivity
import com.welvatia.likebbq.module.laohuangli.LaoHuangliActivity
import com.nlf.calendar.Lunar
import com.welvatia.likebbq.module.net.NetSpeedActivity
import com.welvatia.likebbq.module.opt.OptActivity
import com.welvatia.likebbq.module.weather.WeatherActivity
import com.welvatia.likebbq.utils.startAppActivity
import java.util.Date

class MoreFragment : AppBaseFragmentApp<FragmentMoreBinding>("more") {
    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentMoreBinding {
        return FragmentMoreBinding.inflate(layoutInflater)
    }

    override fun initLogic() {
        // Built from the device clock when initLogic runs; nothing here refreshes it if the day
        // changes while the view stays up.
        val lunar = Lunar.fromDate(Date())
        // binding is nullable; when it is null, neither block fills text or wires listeners.
        binding?.let {
            it.dateChinese.text = "${lunar.yearInChinese}年"
            it.dateChinese2.text =
                "农历${lunar.monthInChinese}月${lunar.dayInChinese} 星期${lunar.weekInChinese}"

            // joinToString uses its default ", " separator, so each list shows as comma-separated
            // text.
            it.yi.text = lunar.dayYi.joinToString()
            it.ji.text = lunar.dayJi.joinToString()

            it.shichen.text = "${lunar.yearInGanZhi}(${lunar.yearShengXiao})年" +
                    " ${lunar.monthInGanZhi}(${lunar.monthShengXiao})月" +
                    " ${lunar.dayInGanZhi}(${lunar.dayShengXiao})日" +
                    " ${lunar.timeZhi}(${lunar.timeShengXiao})时"

        }
        binding?.let {
            it.moreDrain.setOnClickListener {
                startAppActivity(requireContext(), PhoneDrainActivity::class)
            }

            it.moreBattery.setOnClickListener {
                startAppActivity(requireContext(), AppUseActivity::class)
            }
            it.moreClean.setOnClickListener {
                // Same activity as the next tile, but started with 0 rather than 1.
                OptActivity.start(requireContext(),0)
            }
            it.moreSpeed.setOnClickListener {
                OptActivity.start(requireContext(),1)
            }
            it.moreNet.setOnClickListener {
                startAppActivity(requireContext(), NetSpeedActivity::class)
            }
            it.moreWeather.setOnClickListener {
                startAppActivity(requireContext(), WeatherActivity::class)
            }
            // A tap anywhere on the almanac summary opens the full almanac.
            listOf(it.dateChinese, it.dateChinese2, it.yi, it.ji, it.shichen).forEach { v ->
                v.setOnClickListener { LaoHuangliActivity.start(requireContext()) }
            }

        }
    }
}
