package com.welvatia.likebbq.module.main

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.welvatia.likebbq.app
import com.welvatia.likebbq.batteryChanged
import com.welvatia.likebbq.givePrivacyConsent
import com.welvatia.likebbq.idleMain
import com.welvatia.likebbq.module.base.AppEventLiveData
import com.welvatia.likebbq.module.charge.ChargeFragment
import com.welvatia.likebbq.module.more.MoreFragment
import com.welvatia.likebbq.module.settting.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun tabsSwitchPagesAndTheHighlightFollows() {
        givePrivacyConsent()
        app.sendStickyBroadcast(batteryChanged(45))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleMain()
        val row = (activity.binding.vMT.getChildAt(0) as ViewGroup)
        val tabs = (0 until row.childCount).map { row.getChildAt(it) as LinearLayout }
        assertEquals(listOf("充电", "工具箱", "设置"), tabs.map { (it.getChildAt(1) as TextView).text.toString() })

        fun shown() = activity.supportFragmentManager.fragments.single { it.isResumed }.javaClass
        fun highlighted() = tabs.indexOfFirst { it.isSelected }
        assertEquals(ChargeFragment::class.java, shown())
        assertEquals(0, highlighted())

        tabs[2].performClick()
        idleMain()
        assertEquals(SettingFragment::class.java, shown())
        assertEquals(2, highlighted())
        assertEquals(0xff1fce9c.toInt(), (tabs[2].getChildAt(1) as TextView).currentTextColor)
        assertEquals(0xff333333.toInt(), (tabs[0].getChildAt(1) as TextView).currentTextColor)

        AppEventLiveData.sendEvent("to_opt", null)
        idleMain()
        assertEquals(MoreFragment::class.java, shown())
        assertEquals(1, highlighted())
    }
}
