/*
 * Plays a raw audio resource through MediaPlayer at a level that follows the device's current
 * music-stream volume. Both methods build the player, set its gain, release it from the completion
 * callback and start it from the prepared callback. The second method also loops playback and
 * hands the player back to the caller. Any exception along the way is swallowed, so neither method
 * ever throws.
 */
package com.dorvaria.quan.videowzproject.utils

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer

object AudioUtils {

    /**
     * Plays the sound once and keeps no reference, so the completion callback is what releases the
     * player.
     */
    fun showSoundByRaw(context: Context, idRaw: Int) {
        try {
            val mediaPlayer = MediaPlayer.create(context, idRaw)
            try {
                val mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                //当前手机的音量的大小
                val streamVolume: Int = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                // Maps the stream volume to MediaPlayer's 0..1 gain; for example, level 7 of a
                // maximum of 15 gives about 0.47.
                val gain = streamVolume.toFloat() / mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                mediaPlayer.setVolume(gain, gain)
            } catch (e: Exception) {
                mediaPlayer.setVolume(100F, 100F)
            }

            // Releasing here frees the native player once playback ends.
            mediaPlayer?.setOnCompletionListener {
                try {
                    it?.release()
                } catch (e: Exception) {
                }
            }
            mediaPlayer?.setOnPreparedListener {
                try {
                    it?.start()
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Same setup as showSoundByRaw but with looping on; the caller gets the player, or null if an
     * exception occurred, and is responsible for stopping it.
     */
    fun showSoundByRawReturn(context: Context, idRaw: Int): MediaPlayer? {
        try {
            val mediaPlayer = MediaPlayer.create(context, idRaw)
            try {
                val mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                //当前手机的音量的大小
                val streamVolume: Int = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                val gain = streamVolume.toFloat() / mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                mediaPlayer.setVolume(gain, gain)
                // Looping is set only inside this inner try, so it stays off if the volume lookup
                // throws.
                mediaPlayer.isLooping = true
            } catch (e: Exception) {
                mediaPlayer.setVolume(100F, 100F)
            }

            mediaPlayer?.setOnCompletionListener {
                try {
                    it?.release()
                } catch (e: Exception) {
                }
            }
            mediaPlayer?.setOnPreparedListener {
                try {
                    it?.start()
                } catch (e: Exception) {
                }
            }
            return mediaPlayer
        } catch (e: Exception) {
        }
        return null
    }

}
