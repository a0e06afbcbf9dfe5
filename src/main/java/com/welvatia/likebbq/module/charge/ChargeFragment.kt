/*
 * Shows the device's battery state and a battery score in one fragment, using the battery bean
 * kept by BatteryChargeUtils. initLogic starts the wave helper and fills the views once, and each
 * "charge_bean" event fills them again through setLevelPercent. The battery status picks one of
 * three layouts. The score then either marks the fragment as already optimized or arms a button
 * that runs a cleanup and animates the score upward. isOpting and the button's click listener are
 * shared between setLevelPercent and optFinished, and onDestroy cancels the wave helper.
 */
package com.welvatia.likebbq.module.charge

import android.animation.ValueAnimator
import android.os.BatteryManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.welvatia.likebbq.R
import com.welvatia.likebbq.databinding.FragmentChargeBinding
import com.welvatia.likebbq.module.base.AppBaseFragmentApp
import com.welvatia.likebbq.module.base.EventMessage
import com.welvatia.likebbq.module.command.CommandCleanUtils
import com.welvatia.likebbq.module.view.WaveHelper
import com.welvatia.likebbq.utils.BatteryBean
import com.welvatia.likebbq.utils.BatteryChargeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChargeFragment : AppBaseFragmentApp<FragmentChargeBinding>("charge") {

    /**
     * Set to true on the optimize click and back to false in optFinished, so it is true only while
     * the score animation runs.
     */
    var isOpting = false

    override fun initBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentChargeBinding {
        // Inflates with the fragment's own layoutInflater rather than the inflater passed in, and
        // with no container, so nothing is attached to a parent here.
        return FragmentChargeBinding.inflate(layoutInflater)
    }

    /**
     * Stays null until initLogic runs, and every use goes through ?., so any earlier call leaves
     * the wave unchanged.
     */
    var waveHelper: WaveHelper? = null

    override fun initLogic() {
        binding?.apply {
            // Created before setLevelPercent so that its setNumberAnim call reaches a helper
            // instead of null.
            waveHelper = WaveHelper(waveView).apply { start() }
            setLevelPercent()
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.apply {
            try {
                // random() picks one entry at each resume; if it throws, for example on an empty
                // array, the exception is swallowed and the old text stays.
                everyday.text = resources.getStringArray(R.array.everyday).random()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 设置电池电量状态，在充电中、充电完成、耗电中都会用
     */
    private fun setLevelPercent() {
        binding ?: return
        // Without a bean nothing is drawn; the next "charge_bean" event retries.
        val current = BatteryChargeUtils.currentBatteryBean ?: return

        binding?.apply chargeBinding@{
            when (current.status) {
                BatteryManager.BATTERY_STATUS_CHARGING -> { // 充电中啊
                    chargingFlash.visibility = View.VISIBLE
                    chargingTip.visibility = View.VISIBLE
                    bottomChargeTip.visibility = View.VISIBLE
                    haodianTip.text = "充电中，预计充满剩余时间"
                    //闪电动画
                    if (chargingFlash.animation == null) {
                        chargingFlash.clearAnimation()
                        AlphaAnimation(1f, 0.3f).apply {
                            duration = 1000L
                            repeatMode = Animation.REVERSE
                            repeatCount = Animation.INFINITE
                        }.let { chargingFlash.startAnimation(it) }
                    }

                    // first is shown as hours and second as minutes.
                    val pair = current.getChargeRemainTimeHourMinute()
                    haodianRemainHourTv.text = pair.first.toString()
                    haodianRemainMinuteTv.text = pair.second.toString()
                }
                BatteryManager.BATTERY_STATUS_FULL -> { // 充满电完成
                    chargingFlash.visibility = View.VISIBLE
                    haodianTip.text = "电池满电，预计可用"
                    //闪电动画
                    if (chargingFlash.animation == null) {
                        chargingFlash.clearAnimation()
                        AlphaAnimation(1f, 0.3f).apply {
                            duration = 1000L
                            repeatMode = Animation.REVERSE
                            repeatCount = Animation.INFINITE
                        }.let { chargingFlash.startAnimation(it) }
                    }
                    // This branch leaves chargingTip as it was, so a visible tip from the charging
                    // state stays shown.
                    bottomChargeTip.visibility = View.GONE
                    val pair = current.getBatteryUseRemainTimeHourMinute()
                    haodianRemainHourTv.text = pair.first.toString()
                    haodianRemainMinuteTv.text = pair.second.toString()
                }
                else -> {// 耗电中
                    // clearAnimation detaches the animation, so a later charging or full status
                    // finds it null and starts the flash again.
                    chargingFlash.clearAnimation()
                    chargingFlash.visibility = View.GONE
                    bottomChargeTip.visibility = View.GONE
                    chargingTip.visibility = View.GONE
                    haodianTip.text = "正在耗电，预计可用"
                    val pair = current.getBatteryUseRemainTimeHourMinute()
                    haodianRemainHourTv.text = pair.first.toString()
                    haodianRemainMinuteTv.text = pair.second.toString()
                }
            }
            //豪电度数
            haodianLevelPercentTv.text = current.levelPercent.toString()

            //电量状态
            batteryView.setCurrentProcess(current.levelPercent)
            dianliangTv.text = current.levelPercent.toString() + "%"

            //电池温度，电压
            wenduTv.text = current.getTemperatureString()
            dianyaTv.text = current.getVoltageString()
            // One value drives the score text, the grade label and the wave level; for example, 75
            // becomes 0.75 for the wave.
            val percent = BatteryChargeUtils.getRecoverPercent(requireContext())
            setZhuangtai(this, percent)
            //充电结果，分数是多少
            gradeNumberTv.text = "$percent" + "分"
            //波浪分数
            waveHelper?.setNumberAnim(percent / 100f, 1000L)
            // Only scores above 90 count as done, so 90 itself still shows the optimize button.
            if (percent > 90) {
                optFinished(this)
            } else {
                optNow.setBackgroundResource(R.drawable.ripper_opt_doing)
                optNow.text = "立即优化"

                // Each refresh in this branch replaces the listener, which arms the button again.
                optNow.setOnClickListener {
                    //立即优化
                    CommandCleanUtils.realClean(requireContext())
                    isOpting = true
                    optNow.text = "优化中"
                    // The empty listener swallows further taps while the animation runs.
                    optNow.setOnClickListener { }

                    BatteryChargeUtils.optTime(requireContext())
                    //渐变动画

                    val mValueAnimator: ValueAnimator =
                        ValueAnimator.ofInt(0, BatteryChargeUtils.getRandomHighPercent()).apply {

                            addUpdateListener { animation ->

                                val finalValue = animation.animatedValue as Int
                                val finish = animation.animatedFraction
                                //在主线程协程中更新界面
                                lifecycleScope.launch(Dispatchers.Main) {

                                    // animatedFraction reaches 1 only on the last frame, so
                                    // optFinished runs once; that frame still writes its value.
                                    if (finish >= 1) {
                                        optFinished(this@chargeBinding)
                                    }
                                    gradeNumberTv.text = "$finalValue"
                                    setZhuangtai(this@chargeBinding, finalValue)
                                    waveHelper?.setNumberNoAnim(finalValue / 100f)
                                }
                            }
                        }
                    // The duration is 5000 to 10000 ms, both inclusive, and the decelerating
                    // interpolator makes the score climb fast and then slow down.
                    mValueAnimator.duration = (5000..10000).random().toLong()
                    mValueAnimator.interpolator = DecelerateInterpolator()
                    mValueAnimator.start()
                }
            }

            remainTimeGame.text = current.getRemainTimeStringByType(BatteryBean.TIME_GAMES)
            remainTimeMovie.text = current.getRemainTimeStringByType(BatteryBean.TIME_MOVIE)
            remainTimeMusic.text = current.getRemainTimeStringByType(BatteryBean.TIME_MUSIC)
            remainTimePhoneTv.text = current.getRemainTimeStringByType(BatteryBean.TIME_PHONE)
        }

    }

    /**
     * A value below 60 gets the first label, 60 to 79 the second, and 80 or more the third; for
     * example, 79 gives the second and 80 the third.
     */
    fun setZhuangtai(it: FragmentChargeBinding, value: Int) {
        if (value < 60) {
            it.zhuangtaiTv.text = "差"
        } else if (value >= 60 && value < 80) {
            it.zhuangtaiTv.text = "良"
        } else {
            it.zhuangtaiTv.text = "优"
        }
    }

    /**
     * Replacing the listener means later taps only show a toast, until a refresh with a score of
     * 90 or less arms the cleanup again.
     */
    fun optFinished(it: FragmentChargeBinding) {
        isOpting = false
        it.optNow.text = "已优化"
        it.optNow.setBackgroundResource(R.drawable.ripper_opt)
        it.optNow.setOnClickListener {
            Toast.makeText(requireContext(), "已优化，请勿频繁使用该功能", Toast.LENGTH_SHORT).show()
        }
    }

    override fun messageEvent(event: EventMessage) {
        super.messageEvent(event)
        when (event.type) {
            "charge_bean" -> {
                // Any "charge_bean" event redraws every view from the current bean; other event
                // types do nothing beyond super.
                setLevelPercent()

            }
            else -> {

            }
        }
    }

    override fun onDestroy() {
        // The wave helper is cancelled before the base class tears down.
        waveHelper?.cancel()
        super.onDestroy()
    }

}
