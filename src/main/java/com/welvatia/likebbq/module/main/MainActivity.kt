/*
 * Hosts the three main screens in a ViewPager2 with swiping turned off, driven by a bottom tab
 * bar, and keeps a battery charge receiver registered while the activity lives. A tab click moves
 * the pager without animation, and each page change selects the matching tab, so the two stay in
 * step whichever side moves first. An incoming event of type "to_opt" jumps straight to the second
 * page.
 */
package com.welvatia.likebbq.module.main

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welvatia.likebbq.R
import com.welvatia.likebbq.databinding.ActivityMainBinding
import com.welvatia.likebbq.module.base.AppBaseActivity
import com.welvatia.likebbq.module.base.EventMessage
import com.welvatia.likebbq.module.charge.ChargeFragment
import com.welvatia.likebbq.module.more.MoreFragment
import com.welvatia.likebbq.module.settting.SettingFragment
import com.welvatia.likebbq.module.view.ViewMainTab
import com.welvatia.likebbq.utils.BatteryChargeUtils

class MainActivity : AppBaseActivity<ActivityMainBinding>() {

    override fun initBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initLogic(savedInstanceState: Bundle?) {

        // Registered here and unregistered in onDestroy, so each activity instance does one of
        // each.
        BatteryChargeUtils.registerReceiver(this)

        //初始化视图
        val list = ArrayList<Fragment>()
        list.add(ChargeFragment())
        list.add(MoreFragment())
        list.add(SettingFragment())


        // The adapter hands back the pre-built fragments by position, so list order fixes the page
        // indices 0, 1 and 2 used by the tabs and by messageEvent.
        binding.vp.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return list.size
            }

            override fun createFragment(position: Int): Fragment {
                return list[position]
            }
        }

        // A limit of 3 for 3 pages keeps every page in range of any current page, so pages are not
        // torn down when switching.
        binding.vp.offscreenPageLimit = list.size

        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.vMT.selectPosItem(position)
            }


        })

        // Pages change only through the tab bar or code, never by swiping.
        binding.vp.isUserInputEnabled = false

        binding.vMT.setItemClickListener { _, index, _ ->
            binding.vp.setCurrentItem(index, false)
        }
        binding.vMT.config(20, 20, 20f, 1)
        // Tabs are added in the same order as the fragments, so a tab's index equals its page
        // position.
        binding.vMT.addItem(
            0,
            ViewMainTab.TabItem(
                "充电",
                Color.parseColor("#333333"),
                Color.parseColor("#1fce9c"),
                R.drawable.tab_charge_p,
                R.drawable.tab_charge_n
            ),
            ViewMainTab.TabItem(
                "工具箱",
                Color.parseColor("#333333"),
                Color.parseColor("#1fce9c"),
                R.drawable.tab_gongju_p,
                R.drawable.tab_gongju_n
            ),
            ViewMainTab.TabItem(
                "设置",
                Color.parseColor("#333333"),
                Color.parseColor("#1fce9c"),
                R.drawable.tab_set_p,
                R.drawable.tab_set_n
            )
        )

    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, mirroring the registration made in initLogic.
        BatteryChargeUtils.unRegisterReceiver(this)
        super.onDestroy()
    }

    override fun messageEvent(event: EventMessage) {
        super.messageEvent(event)

        // Index 1 is MoreFragment, per the list order in initLogic.
        if (event.type == "to_opt") {
            binding.vp.setCurrentItem(1, false)
        }

    }

    override fun mTag(): String {
        return "main"
    }
}
