/*
 * Runs a two-stage sound routine: a tap starts an open-ended vibration, a Lottie animation and the
 * drain sound, and when that sound completes the cleaning sound follows. currentType records which
 * stage is playing. A once-a-second Handler tick reads that stage's MediaPlayer position to update
 * the bar and its label. The second player's completion stops the polling, animation and vibration
 * and re-enables the tap area. onDestroy releases whatever is still active.
 */
package com.welvatia.likebbq.module.drain

import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator

import com.welvatia.likebbq.R
import com.welvatia.likebbq.databinding.ActivityPhoneDrainBinding
import com.welvatia.likebbq.module.base.AppBaseActivity

class PhoneDrainActivity : AppBaseActivity<ActivityPhoneDrainBinding>() {
    override fun mTag(): String? {
        return "phone_drain"
    }

    override fun initBinding(): ActivityPhoneDrainBinding {
        return ActivityPhoneDrainBinding.inflate(this.layoutInflater)
    }

    /**
     * Resolved on first use, which is either the first tap or onDestroy.
     */
    val vibrator by lazy {
        getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    var drainMediaPlayer: MediaPlayer? = null
    var cleanMediaPlayer: MediaPlayer? = null
    var progressHandler: Handler? = null
    /**
     * Chooses which player the progress tick reads and which label it shows. playDrain sets it to
     * 0, playClean sets it to 1, and clean completion resets it to 0.
     */
    var currentType = 0 //0脱水,1清灰

    override fun initLogic(savedInstanceState: Bundle?) {
        // Each tick turns currentPosition/duration into a percent capped at 100 and truncates it
        // for the bar: 45,000 ms of 90,000 ms gives 50%. Another tick is scheduled one second
        // later only while the stage's player exists and the percent is under 100. Returning false
        // passes the message on to the Handler's own handleMessage.
        progressHandler = Handler { msg ->
            var needUseHandler = false
            if (currentType == 0) {
                drainMediaPlayer?.let {
                    val percent = (it.currentPosition * 1.0f / it.duration * 100F)
                    val finalPercent = if (percent > 100) 100F else percent
                    needUseHandler = finalPercent < 100F
                    val pb = finalPercent.toInt()
                    binding.pbText.text = "脱水除湿: $pb%"
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.pb.setProgress(pb, true)
                    } else {
                        binding.pb.progress = pb
                    }
                }
            } else if (currentType == 1) {
                cleanMediaPlayer?.let {
                    val percent = (it.currentPosition * 1.0f / it.duration * 100F)
                    val finalPercent = if (percent > 100) 100F else percent
                    needUseHandler = finalPercent < 100F
                    val pb = finalPercent.toInt()
                    binding.pbText.text = "手机清灰: $pb%"
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.pb.setProgress(pb, true)
                    } else {
                        binding.pb.progress = pb
                    }
                }
            }
            if (needUseHandler) progressHandler?.sendEmptyMessageDelayed(0, 1000)
            false
        }

        setClickEvent()

        binding.back.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setClickEvent() {
        binding.actionFl.setOnClickListener {
            // Stays disabled until clean completion, so a second tap cannot start overlapping
            // players and vibrations.
            binding.actionFl.isClickable = false
            vibratorShotOnce(-1)
            playDrain()
            binding.lottie.playAnimation()
        }
    }

    private fun vibratorShotOnce(continueTime: Long) {
        // A non-positive time means vibrate for Int.MAX_VALUE ms (the longest step a waveform
        // takes), which runs until vibrator.cancel() is called at clean completion or in onDestroy.
        val actualTime = if (continueTime <= 0) Int.MAX_VALUE.toLong() else continueTime
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val timings = longArrayOf(actualTime, 0L)
            // A repeat of -1 plays the waveform once.
            val amplitudes = intArrayOf(VibrationEffect.DEFAULT_AMPLITUDE, VibrationEffect.DEFAULT_AMPLITUDE)
            val repeat = -1
            val vibe = VibrationEffect.createWaveform(timings, amplitudes, repeat)
            vibrator.vibrate(vibe)
        } else vibrator.vibrate(longArrayOf(0L, actualTime), -1) // a pattern starts with a delay
    }

    fun playDrain() {
        try {
            currentType=0
            // MediaPlayer.create returns null on failure, in which case every following ?. call is
            // skipped and nothing plays.
            this.drainMediaPlayer = MediaPlayer.create(this, R.raw.music_phone_drain)
            this.drainMediaPlayer?.setVolume(1.0f, 1.0f)
            // Completion releases this player and hands over to playClean.
            this.drainMediaPlayer?.setOnCompletionListener {
                try {
                    it.release()
                } catch (e: Exception) {
                }
                playClean()
            }
            this.drainMediaPlayer?.setOnPreparedListener {
                try {
                    it.start()
                    // This is the only place that starts polling. The clean stage is shown by the
                    // same message chain continuing after currentType becomes 1.
                    progressHandler?.sendEmptyMessageDelayed(0, 1000)
                } catch (e: Exception) {
                }

            }
        } catch (e: Exception) {
        }
    }

    fun playClean() {
        try {
            currentType=1
            this.cleanMediaPlayer = MediaPlayer.create(this, R.raw.music_speaker_cleaning)
            this.cleanMediaPlayer?.setVolume(1.0f, 1.0f)
            // Resets the screen to idle: no more ticks, the tap area works again, the bar is back
            // at 0, and the open-ended vibration ends. All of these steps share one try, so a
            // failure in an earlier step skips the later ones.
            this.cleanMediaPlayer?.setOnCompletionListener {
                try {
                    it.release()
                    progressHandler?.removeMessages(0)
                    binding.pbText.text = "清灰完成，点击重新清理"
                    binding.actionFl.isClickable = true
                    currentType =0
                    binding.lottie.pauseAnimation()
                    vibrator.cancel()
                    binding.pb.progress = 0
                } catch (e: Exception) {
                }

            }
            this.cleanMediaPlayer?.setOnPreparedListener {
                try {
                    it.start()
                } catch (e: Exception) {
                }

            }
        } catch (e: Exception) {
        }
    }

    /**
     * Removes pending ticks first so that none runs after the players are released. Each release
     * and the vibration cancel sit in their own try, so one failure does not skip the rest.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            progressHandler?.removeMessages(0)
            binding.lottie.pauseAnimation()
        } catch (e: Exception) {
        }
        try {
            this.drainMediaPlayer?.stop()
            this.drainMediaPlayer?.release()
        } catch (e: Exception) {
        }
        try {
            cleanMediaPlayer?.release()
        } catch (e: Exception) {
        }
        try {
            vibrator.cancel()
        } catch (e: Exception) {
        }
    }
}
