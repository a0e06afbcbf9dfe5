/*
 * Two Robolectric tests for the toolbox page and the almanac screen. Each builds its expected text
 * independently from Lunar.fromDate for the current date, so the assertions follow the calendar
 * instead of fixed strings. The first test switches the main screen to tab 1, compares the almanac
 * summary, then taps each entry and reads the Intent it started to check the target screen and,
 * for OptActivity, the mode extra. The second test starts LaoHuangliActivity directly, compares
 * its detail fields and checks that back finishes it.
 */
package com.welvatia.likebbq.module.more

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.nlf.calendar.Lunar
import com.welvatia.likebbq.R
import com.welvatia.likebbq.module.app.AppUseActivity
import com.welvatia.likebbq.module.drain.PhoneDrainActivity
import com.welvatia.likebbq.module.laohuangli.LaoHuangliActivity
import com.welvatia.likebbq.module.net.NetSpeedActivity
import com.welvatia.likebbq.module.opt.OptActivity
import com.welvatia.likebbq.module.weather.WeatherActivity
import com.welvatia.likebbq.openMain
import com.welvatia.likebbq.tapTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** Jobs 8 and 9: the 工具箱 page and the almanac screen it opens. */
@RunWith(RobolectricTestRunner::class)
class ToolboxTest {

    @Test
    fun toolboxTabShowsTodayAndOpensEachEntry() {
        val activity = openMain(60)
        activity.tapTab(1)
        // Tab 1 must be the current page of the ViewPager2 with id vp, not just a selected tab.
        assertEquals(1, activity.requireViewById<ViewPager2>(R.id.vp).currentItem)

        val lunar = Lunar.fromDate(Date())
        fun text(id: Int) = activity.requireViewById<TextView>(id).text.toString()
        // The year line is the Chinese year plus 年. The second line joins month, day and week
        // behind the 农历 and 星期 prefixes, with one space before 星期.
        assertEquals("${lunar.yearInChinese}年", text(R.id.date_chinese))
        assertEquals(
            "农历${lunar.monthInChinese}月${lunar.dayInChinese} 星期${lunar.weekInChinese}",
            text(R.id.date_chinese_2)
        )
        // joinToString uses ", " as separator, so the screen must join the yi and ji lists with a
        // comma and a space.
        assertEquals(lunar.dayYi.joinToString(), text(R.id.yi))
        assertEquals(lunar.dayJi.joinToString(), text(R.id.ji))
        // contains, not equals: only the day's ganzhi and shengxiao part of the shichen text is
        // fixed.
        assertTrue(text(R.id.shichen).contains("${lunar.dayInGanZhi}(${lunar.dayShengXiao})日"))

        // nextStartedActivity takes the Intent off Robolectric's queue, so each tap reads only the
        // Intent its own click started. If the click started nothing, the result is null and
        // component!! fails.
        fun tap(id: Int): Intent {
            activity.requireViewById<View>(id).performClick()
            return shadowOf(activity).nextStartedActivity
        }
        // For these four entries only the target class is checked, not the extras.
        mapOf(
            R.id.more_drain to PhoneDrainActivity::class.java,
            R.id.more_battery to AppUseActivity::class.java,
            R.id.more_net to NetSpeedActivity::class.java,
            R.id.more_weather to WeatherActivity::class.java
        ).forEach { (id, screen) -> assertEquals(screen.name, tap(id).component!!.className) }
        // Both entries open OptActivity and differ only by their extra: 0 for cleaning, 1 for
        // speeding up.
        mapOf(R.id.more_clean to 0, R.id.more_speed to 1).forEach { (id, type) ->
            val intent = tap(id)
            assertEquals(OptActivity::class.java.name, intent.component!!.className)
            // Only the mode value is checked, whatever OptActivity names its extra.
            assertEquals(listOf(type), intent.extras!!.keySet().map { intent.extras!!.get(it) })
        }
        // Every part of the almanac summary opens the full almanac.
        listOf(R.id.date_chinese, R.id.date_chinese_2, R.id.yi, R.id.ji, R.id.shichen).forEach {
            // Each of the five summary views must start LaoHuangliActivity.
            assertEquals(LaoHuangliActivity::class.java.name, tap(it).component!!.className)
        }
    }

    @Test
    fun almanacShowsTodaysFieldsAndBackCloses() {
        // setup() runs the activity through create, start and resume, so the fields are filled
        // before they are read.
        val activity = Robolectric.buildActivity(LaoHuangliActivity::class.java).setup().get()
        val lunar = Lunar.fromDate(Date())
        val b = activity.binding
        assertEquals("${lunar.yearInChinese}年", b.dateChinese.text.toString())
        assertEquals(lunar.dayYi.joinToString(), b.yi.text.toString())
        assertEquals(lunar.dayJi.joinToString(), b.ji.text.toString())
        // On a day that is not a solar term, jieQi is empty and the screen must show 无.
        assertEquals(lunar.jieQi.ifEmpty { "无" }, b.jieqi.text.toString())
        // The next solar term is shown as its name followed by its solar date from toYmd in
        // parentheses.
        assertEquals(
            "${lunar.nextJieQi.name} (${lunar.nextJieQi.solar.toYmd()})", b.xiagejieqi.text.toString()
        )
        // Only the first line of the bazi text is compared; any further lines are not checked.
        assertEquals(lunar.eightChar.toString(), b.bazi.text.lines().first())
        assertEquals(lunar.yearNineStar.toFullString(), b.zhinianjiuxing.text.toString())
        assertEquals(lunar.dayNineStar.toFullString(), b.zhirijiuxing.text.toString())
        assertEquals("${lunar.dayPositionXi} = ${lunar.dayPositionXiDesc}", b.xishenfangwei.text.toString())

        b.back.performClick()
        // The back view must call finish on the activity.
        assertTrue(activity.isFinishing)
    }
}
