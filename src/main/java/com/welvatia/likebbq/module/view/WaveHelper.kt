/*
 * Drives a WaveView with two kinds of animation: an endless linear animator sweeps its
 * waveShiftRatio from 0 to 1, and a replaceable animator moves its waterLevelRatio from the
 * current level to a new one. Construction already starts the shift loop, and start() also
 * switches the wave display on before starting the set again. lastNumber is shared by the instant
 * setter and by every level animation frame, so each new animation starts where the level last
 * stood. cancel() stops both animations.
 */
package com.welvatia.likebbq.module.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

class WaveHelper(
    private val mWaveView: WaveView,
    private val waveShiftDuration: Long = 5000L,
    private val amplitudeDuration: Long = 5000L,
) {

    private var mAnimatorSet: AnimatorSet? = null
    /**
     * Only one level animation is kept at a time; setNumberAnim cancels the previous one before
     * replacing it.
     */
    private var mNumberObjectAnim: ValueAnimator? = null
    /**
     * Written after each successful level update, whether instant or per animation frame.
     */
    var lastNumber = 0f

    init {
        initAnimation()
    }

    fun start() {
        mWaveView.setShowWave(true)
        // The set was already started in initAnimation, so this mostly matters after cancel().
        mAnimatorSet?.start()
    }

    fun setNumberNoAnim(number: Float) {
        try {
            mWaveView.waterLevelRatio = number
            lastNumber = number
        } catch (e: Exception) {
        }
    }

    fun setNumberAnim(number: Float, duration: Long) {
        try {
            mNumberObjectAnim?.cancel()
            // The running animation is cancelled even for an unchanged target; lastNumber keeps
            // the last level set or frame reached, which is where the next animation starts.
            if (lastNumber == number) return
            // A zero or negative duration applies the level at once, as setNumberNoAnim does.
            if (duration > 0) {
                // Example: lastNumber 0.2, number 0.6, duration 1000 animates the ratio from 0.2
                // to 0.6 over one second.
                mNumberObjectAnim = ValueAnimator.ofFloat(lastNumber, number)
                mNumberObjectAnim?.addUpdateListener {
                    try {
                        val newNumber = it.animatedValue as Float
                        mWaveView.waterLevelRatio = newNumber
                        lastNumber = newNumber
                    } catch (e: Exception) {
                    }
                }
                mNumberObjectAnim?.duration = duration
                mNumberObjectAnim?.start()
            } else {
                mWaveView.waterLevelRatio = number
                lastNumber = number
            }
        } catch (e: Exception) {
        }
    }

    private fun initAnimation() {
        val animators: MutableList<Animator> = ArrayList()

        val waveShiftAnim = ValueAnimator.ofFloat(0f, 1f)
        waveShiftAnim.addUpdateListener {
            try {
                val shift = it.animatedValue
                if (shift != null) {
                    mWaveView.waveShiftRatio = shift as Float
                }
            } catch (e: Exception) {
            }
        }
        waveShiftAnim.duration = waveShiftDuration
        waveShiftAnim.interpolator = LinearInterpolator()
        // Infinite repeats with linear timing restart the shift from 0 each cycle at a constant
        // speed, one cycle per waveShiftDuration (5000 ms by default).
        waveShiftAnim.repeatCount = ValueAnimator.INFINITE
        animators.add(waveShiftAnim)

        mAnimatorSet = AnimatorSet()
        mAnimatorSet?.playTogether(animators)
        mAnimatorSet?.start()
    }

    fun cancel() {
        try {
            mAnimatorSet?.cancel()
            mNumberObjectAnim?.cancel()
        } catch (e: Exception) {
        }
    }

}
