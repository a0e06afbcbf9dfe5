package com.welvatia.likebbq.module.settting

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welvatia.likebbq.R
import com.welvatia.likebbq.app
import com.welvatia.likebbq.batteryChanged
import com.welvatia.likebbq.idleMain
import com.welvatia.likebbq.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    @Test
    fun settingsTabShowsCacheSizeAndClearsIt() {
        val cached = File(app.cacheDir, "img/a.bin").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(3072)) }
        File(app.filesDir, "kept.bin").writeBytes(ByteArray(1024))
        app.sendStickyBroadcast(batteryChanged(50))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.binding.vMT.getChildAt(0) as ViewGroup).getChildAt(2).performClick() // 设置
        idleMain()
        val size = main.findViewById<TextView>(R.id.cache_size)!!
        assertEquals("4.00KB", size.text.toString())

        main.findViewById<View>(R.id.clear_cache)!!.performClick()
        assertFalse(cached.exists())
        assertEquals("1.00KB", size.text.toString())
        assertTrue(File(app.filesDir, "kept.bin").exists())
    }
}
