package com.welvatia.likebbq

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Test helpers: the phone's part that every screen test needs. */
val app: Context get() = RuntimeEnvironment.getApplication()

fun batteryChanged(level: Int, status: Int = BatteryManager.BATTERY_STATUS_DISCHARGING): Intent =
    Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, level)
        .putExtra(BatteryManager.EXTRA_SCALE, 100)
        .putExtra(BatteryManager.EXTRA_STATUS, status)
        .putExtra(BatteryManager.EXTRA_VOLTAGE, 4012)
        .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)

fun givePrivacyConsent() {
    app.getSharedPreferences("my_app", Context.MODE_PRIVATE).edit().putBoolean("privacy", true).commit()
}

fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/** Tells Robolectric's MediaPlayer how long a raw sound of the app lasts. */
fun giveRawSound(rawId: Int, durationMs: Int) = ShadowMediaPlayer.addMediaInfo(
    DataSource.toDataSource("android.resource://${app.packageName}/$rawId"),
    ShadowMediaPlayer.MediaInfo(durationMs, 0)
)
