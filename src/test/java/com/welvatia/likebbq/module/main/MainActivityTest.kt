/*
 * Robolectric test that opens the main screen, reads the three tab labels from the tab row, then
 * checks that the resumed fragment and the selected tab stay in step. It checks this at start,
 * after a tap on tab 2, and after the "to_opt" app event. Two local functions re-read the fragment
 * manager and the tabs' selected flags at each step, so every check sees the current state.
 */
package com.welvatia.likebbq.module.main

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.welvatia.likebbq.idleMain
import com.welvatia.likebbq.module.base.AppEventLiveData
import com.welvatia.likebbq.module.charge.ChargeFragment
import com.welvatia.likebbq.module.more.MoreFragment
import com.welvatia.likebbq.module.settting.SettingFragment
import com.welvatia.likebbq.openMain
import com.welvatia.likebbq.tapTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun tabsSwitchPagesAndTheHighlightFollows() {
        val activity = openMain(45)
        // The tab row is the first child of vMT, and each tab is a LinearLayout whose child 1 is
        // its label TextView.
        val row = (activity.binding.vMT.getChildAt(0) as ViewGroup)
        val tabs = (0 until row.childCount).map { row.getChildAt(it) as LinearLayout }
        assertEquals(listOf("充电", "工具箱", "设置"), tabs.map { (it.getChildAt(1) as TextView).text.toString() })

        // single throws if no fragment or more than one fragment is resumed, so each call also
        // checks that only one page is live.
        fun shown() = activity.supportFragmentManager.fragments.single { it.isResumed }.javaClass
        fun highlighted() = tabs.indexOfFirst { it.isSelected }
        assertEquals(ChargeFragment::class.java, shown())
        assertEquals(0, highlighted())

        activity.tapTab(2)
        assertEquals(SettingFragment::class.java, shown())
        assertEquals(2, highlighted())
        // The selected label and an unselected one must differ by text colour as well as by the
        // selected flag.
        assertEquals(0xff1fce9c.toInt(), (tabs[2].getChildAt(1) as TextView).currentTextColor)
        assertEquals(0xff333333.toInt(), (tabs[0].getChildAt(1) as TextView).currentTextColor)

        // The event goes through AppEventLiveData, so idleMain runs the main looper before the
        // checks. The event must land on the 工具箱 tab, index 1.
        AppEventLiveData.sendEvent("to_opt", null)
        idleMain()
        assertEquals(MoreFragment::class.java, shown())
        assertEquals(1, highlighted())
    }
}
