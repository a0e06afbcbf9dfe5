/*
 * Builds a one-screen Chinese almanac for the current moment. The companion start method opens the
 * screen with an intent that has no extras, so the screen always uses the device's clock and takes
 * no input. initLogic creates one Lunar value from the current Date. It then writes that value's
 * calendar, luck, direction, eight-character and nine-star fields as text into the bound views.
 */
package com.welvatia.likebbq.module.laohuangli

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.welvatia.likebbq.databinding.ActivityLaohuangliBinding
import com.welvatia.likebbq.module.base.AppBaseActivity
import com.nlf.calendar.Lunar

import java.util.Date

class LaoHuangliActivity : AppBaseActivity<ActivityLaohuangliBinding>() {

    companion object {
        /**
         * Any Context can call this, but a non-Activity context would need FLAG_ACTIVITY_NEW_TASK,
         * which this intent does not set.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LaoHuangliActivity::class.java))
        }
    }

    override fun mTag(): String = "lhk"

    override fun initBinding(): ActivityLaohuangliBinding =
        ActivityLaohuangliBinding.inflate(layoutInflater)

    override fun initLogic(savedInstanceState: Bundle?) {
        // Back simply delegates to the standard back handling, so closing the screen behaves the
        // same as the system back key.
        binding.back.setOnClickListener { onBackPressed() }

        // Every view below reads from this single instant. Hour-based fields such as timeZhi,
        // timeYi and timeNineStar show the hour at which the screen was created and do not refresh
        // while it stays open.
        val lunar = Lunar.fromDate(Date())
        binding.dateChinese.text = "${lunar.yearInChinese}年"
        binding.dateChinese2.text =
            "农历${lunar.monthInChinese}月${lunar.dayInChinese} 星期${lunar.weekInChinese}"

        // joinToString with no arguments separates entries with ", ", so three items appear as "a,
        // b, c".
        binding.yi.text = lunar.dayYi.joinToString()
        binding.ji.text = lunar.dayJi.joinToString()

        binding.shichen.text = "${lunar.yearInGanZhi}(${lunar.yearShengXiao})年 ${lunar.monthInGanZhi}(${lunar.monthShengXiao})月 ${lunar.dayInGanZhi}(${lunar.dayShengXiao})日 ${lunar.timeZhi}(${lunar.timeShengXiao})时"

        // A day with no festivals joins to an empty string, which takeUnless turns into null, so
        // the elvis operator shows 无 instead.
        binding.jieri.text = lunar.festivals.joinToString().takeUnless { it.isNullOrEmpty() } ?: "无"

        // jieQi is empty on days that are not a solar term, and those days also fall back to 无.
        binding.jieqi.text = lunar.jieQi.takeUnless { it.isNullOrEmpty() } ?: "无"

        binding.xiagejieqi.text = "${lunar.nextJieQi.name} (${lunar.nextJieQi.solar.toYmd()})"

        binding.wuhou.text = lunar.wuHou

        // shuJiu is null outside the counting-nine period, so those days show the fallback text.
        // The rhyme is appended in both cases.
        binding.shujiu.text = (lunar.shuJiu?.toFullString() ?: "今日不数九") + "\n(一九二九不出手，三九四九冰上走，五九六九沿河看柳，七九河开，八九燕来，九九加一九，耕牛遍地走。)"

        // fu is null outside the three dog-day periods, which shows the fallback text.
        binding.sanfu.text = lunar.fu?.toFullString() ?: "不是三伏天"

        binding.xingxiu.text = lunar.xiu
        binding.xingxiudongwu.text = lunar.animal
        binding.xingxiuxiongji.text = lunar.xiuLuck
        binding.xingxiugejue.text = lunar.xiuSong
        binding.liuyao.text = lunar.liuYao
        binding.qizheng.text = lunar.zheng
        binding.sigong.text = lunar.gong
        binding.sishenshou.text = lunar.shou

        binding.pengzubaiji.text = "${lunar.pengZuGan}, ${lunar.pengZuZhi}"
        // Both trigram layouts are fixed strings and do not depend on the date.
        binding.xiantianbagua.text = "乾南，坤北，离东，坎西，兑东南，震东北，巽西南，艮西北。"
        binding.houtianbagua.text = "震东，兑西，离南，坎北，乾西北，坤西南，艮东北，巽东南。"
        // Each deity direction is shown as its code, then " = ", then its description.
        binding.xishenfangwei.text = "${lunar.dayPositionXi} = ${lunar.dayPositionXiDesc}"
        binding.yangguishenfangwei.text =
            "${lunar.dayPositionYangGui} = ${lunar.dayPositionYangGuiDesc}"
        binding.yinguishenfangwei.text =
            "${lunar.dayPositionYinGui} = ${lunar.dayPositionYinGuiDesc}"
        binding.fushenfangwei.text = "${lunar.dayPositionFu} = ${lunar.dayPositionFuDesc}"
        binding.caishenfangwei.text = "${lunar.dayPositionCai} = ${lunar.dayPositionCaiDesc}"
        binding.jiritaishen.text = lunar.dayPositionTai
        binding.benyuetaishen.text = lunar.monthPositionTai
        binding.richong.text = lunar.dayChongDesc
        binding.risha.text = lunar.daySha
        binding.nayin.text =
            "${lunar.yearNaYin} ${lunar.monthNaYin} ${lunar.dayNaYin} ${lunar.timeNaYin}"

        val eightChar = lunar.eightChar
        // Produces seven lines: the pillars, their five elements, their nayin, the stem ten gods,
        // and then one line for each branch's ten god, from year to hour.
        binding.bazi.text = StringBuilder().apply {
            append(eightChar.toString()).append("\n").append(
                "${eightChar.yearWuXing}, ${eightChar.monthWuXing}, ${eightChar.dayWuXing}, ${eightChar.timeWuXing}"
            ).append("\n").append(
                "${eightChar.yearNaYin}, ${eightChar.monthNaYin}, ${eightChar.dayNaYin}, ${eightChar.timeNaYin}"
            ).append("\n").append(
                "${eightChar.yearShiShenGan}, ${eightChar.monthShiShenGan}, ${eightChar.dayShiShenGan}, ${eightChar.timeShiShenGan}"
            ).append("\n").append("年支十神 = ${eightChar.yearShiShenZhi}").append("\n")
                .append("月支十神 = ${eightChar.monthShiShenZhi}").append("\n")
                .append("日支十神 = ${eightChar.dayShiShenZhi}").append("\n")
                .append("时支十神 = ${eightChar.timeShiShenZhi}")
        }

        binding.kongwangsuozhi.text =
            "年=${lunar.yearXunKong} 月=${lunar.monthXunKong} 日=${lunar.dayXunKong}"
        binding.rizhukongwang.text = eightChar.dayXunKong
        binding.shierzhixing.text = lunar.zhiXing
        binding.tianshen.text =
            "(当日)${lunar.dayTianShen} ${lunar.dayTianShenType} ${lunar.dayTianShenLuck}, （值时）${lunar.timeTianShen} ${lunar.timeTianShenType} ${lunar.timeTianShenLuck}"
        binding.shiji.text = lunar.timeJi.joinToString()
        binding.shiyi.text = lunar.timeYi.joinToString()
        binding.jishenqushi.text = lunar.dayJiShen.joinToString()
        binding.xiongshayiji.text = lunar.dayXiongSha.joinToString()

        binding.yuexiang.text = lunar.yueXiang
        binding.zhinianjiuxing.text = lunar.yearNineStar.toFullString()
        binding.zhiyuejiuxing.text = lunar.monthNineStar.toFullString()
        binding.zhirijiuxing.text = lunar.dayNineStar.toFullString()
        binding.zhishijiuxing.text = lunar.timeNineStar.toFullString()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
