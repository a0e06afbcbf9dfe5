/*
 * OptActivity is opened through start with a type extra. initLogic sets the button label for that
 * type, shows the current battery reading and a score, then wires the buttons. Tapping optNow
 * calls CommandCleanUtils.realClean and BatteryChargeUtils.optTime, then plays optAnim. When the
 * animation ends, the listener replaces the score and gives the button its done text and
 * background. The battery fields are refreshed on each BatteryChargeUtils.LIVEDATA_EVENT_TYPE
 * event that reaches messageEvent.
 */
package com.welvatia.likebbq.module.opt

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welvatia.likebbq.R
import com.welvatia.likebbq.databinding.FragmentOptBinding
import com.welvatia.likebbq.module.base.AppBaseActivity
import com.welvatia.likebbq.module.base.EventMessage
import com.welvatia.likebbq.module.command.CommandCleanUtils
import com.welvatia.likebbq.utils.BatteryChargeUtils

/**
 * Clean (type 0) and speed-up (type 1) screen. Both types run the same clean; only the button text
 * differs.
 */
class OptActivity : AppBaseActivity<FragmentOptBinding>() {
    companion object {
        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, OptActivity::class.java).putExtra("type", type))
        }
    }

    override fun initBinding(): FragmentOptBinding {
        return FragmentOptBinding.inflate(layoutInflater)
    }

    override fun initLogic(savedInstanceState: Bundle?) {
        // Without the extra the type is 0, so the clean label shows.
        setType(intent.getIntExtra("type", 0))
        showBattery()
        binding.gradeNumberTv.text = "${BatteryChargeUtils.getRecoverPercent(this)}分"
        binding.toClean.setOnClickListener { setType(0) }
        binding.toCool.setOnClickListener { setType(1) }
        // The clean and optTime run on the main thread before the animation starts.
        binding.optNow.setOnClickListener {
            CommandCleanUtils.realClean(this)
            BatteryChargeUtils.optTime(this)
            binding.optAnim.playAnimation()
        }
        // The new score shows once the animation has played to its end.
        binding.optAnim.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.gradeNumberTv.text = "${BatteryChargeUtils.getRandomHighPercent()}分"
                binding.optNow.text = "已优化"
                binding.optNow.setBackgroundResource(R.drawable.ripper_opt)
            }
        })
    }

    private fun setType(type: Int) {
        // Any type other than 0 gets the speed-up label. Resetting the background also undoes the
        // done look that onAnimationEnd sets, though the score stays.
        binding.optNow.text = if (type == 0) "立即清理" else "立即加速"
        binding.optNow.setBackgroundResource(R.drawable.ripper_opt_doing)
    }

    /**
     * Level, voltage and temperature as ChargeFragment shows them; nothing until a reading exists.
     */
    private fun showBattery() {
        // While no reading exists, the three fields keep their layout text.
        val current = BatteryChargeUtils.currentBatteryBean ?: return
        binding.dianliangTv.text = current.levelPercent.toString() + "%"
        binding.dianyaTv.text = current.getVoltageString()
        binding.wenduTv.text = current.getTemperatureString()
    }

    override fun messageEvent(event: EventMessage) {
        super.messageEvent(event)
        // Other event types are ignored here.
        if (event.type == BatteryChargeUtils.LIVEDATA_EVENT_TYPE) {
            showBattery()
        }
    }

    override fun mTag(): String {
        return "opt"
    }
}
