package com.welvatia.likebbq

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.ViewGroup
import com.welvatia.likebbq.module.main.MainActivity
import org.robolectric.Robolectric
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

/** The phone's part of opening the main screen: consent given, a battery state, then MainActivity. */
fun openMain(level: Int): MainActivity {
    givePrivacyConsent()
    app.sendStickyBroadcast(batteryChanged(level))
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idleMain() }
}

/** Taps the bottom bar's tab at index: 0 充电, 1 工具箱, 2 设置. */
fun MainActivity.tapTab(index: Int) {
    (binding.vMT.getChildAt(0) as ViewGroup).getChildAt(index).performClick()
    idleMain()
}
