/*
 * Drives AppUseActivity through its usage-access gate and then its list of apps sorted by
 * foreground time, and checks that AppUseFragment gives the same list. Usage access is faked
 * through the AppOpsManager mode, and installed packages and usage records through Robolectric
 * shadows. The test grants access and then pauses and resumes the activity so it checks again. The
 * activity loads its list off the main thread, so the test polls for the adapter. The fragment
 * needs no polling.
 */
package com.welvatia.likebbq.module.app

import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Process
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welvatia.likebbq.app
import com.welvatia.likebbq.databinding.AdapterAppUseItemBinding
import com.welvatia.likebbq.idleMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

@RunWith(RobolectricTestRunner::class)
class AppUseActivityTest {

    /**
     * Installs a package and gives it one usage record that covers the last hour, ends a second
     * ago and holds the given minutes of foreground time.
     */
    private fun install(packageName: String, label: String, minutes: Long) {
        val info = ApplicationInfo().apply { this.packageName = packageName; name = label; nonLocalizedLabel = label }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { this.packageName = packageName; applicationInfo = info })
        val now = System.currentTimeMillis()
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(
            UsageStatsManager.INTERVAL_BEST,
            UsageStatsBuilder.newBuilder().setPackageName(packageName).setFirstTimeStamp(now - 3_600_000)
                .setLastTimeStamp(now - 1000).setLastTimeUsed(now - 1000)
                .setTotalTimeInForeground(minutes * 60_000).build()
        )
    }

    /**
     * Sets the usage-stats app-op for this app's uid; MODE_IGNORED should make the permission
     * panel show.
     */
    private fun usageAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)

    @Test
    fun permissionPanelThenAppsByForegroundTime() {
        usageAccess(AppOpsManager.MODE_IGNORED)
        val controller = Robolectric.buildActivity(AppUseActivity::class.java).setup()
        val activity = controller.get()
        assertEquals(View.VISIBLE, activity.binding.permissionLl.visibility)
        activity.binding.goOpenPermission.performClick()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        usageAccess(AppOpsManager.MODE_ALLOWED)
        install("com.example.music", "音乐", 30)
        install("com.example.video", "视频", 90)
        // This app's own package has the most time, yet only two rows are expected, so the list
        // must leave it out.
        install(app.packageName, "self", 500)
        controller.pause().resume()
        // Polls for up to 50 rounds of 20 ms, about one second, for the adapter set by the
        // background load. Each round idles the main looper so that posted results can land.
        for (i in 0 until 50) {
            idleMain()
            if (activity.binding.rv.adapter != null) break
            Thread.sleep(20)
        }
        // A final idle runs anything posted after the adapter was set, such as hiding the panel.
        idleMain()
        assertEquals(View.GONE, activity.binding.permissionLl.visibility)
        val rv = activity.binding.rv
        // A RecyclerView creates no child rows until it is measured and laid out; 1080×1920 is
        // room enough for both rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        val rows = (0 until rv.childCount).map { AdapterAppUseItemBinding.bind(rv.getChildAt(it)) }
        assertEquals(listOf("视频", "音乐"), rows.map { it.appName.text.toString() })
        // 90 minutes show as "1小时30分" and 30 minutes as "30分".
        assertEquals(listOf("1小时30分", "30分"), rows.map { it.appUseTime.text.toString() })
        // Each bar is a share of the listed apps' total: 90 of 120 minutes is 75 and 30 of 120 is
        // 25. The app's own 500 minutes are left out of the total.
        assertEquals(listOf(75, 25), rows.map { it.pb.progress })

        // rows[1] is the music app, so the details intent carries its package URI.
        rows[1].root.performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        assertEquals("package:com.example.music", details.dataString)

        // The same job as a fragment, which loads on the main thread.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = AppUseFragment()
        // commitNow creates the fragment's view at once, and the assertions read its result
        // straight away because the fragment loads synchronously.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals(View.GONE, fragment.binding!!.permissionLl.visibility)
        assertEquals(listOf("视频", "音乐"), fragment.adapter!!.list.map { it.appName })
    }
}
