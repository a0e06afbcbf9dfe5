/*
 * Robolectric test that the settings tab shows the size of the cache and that the clear button
 * removes only the cache.
 */
package com.welvatia.likebbq.module.settting

import android.view.View
import android.widget.TextView
import com.welvatia.likebbq.R
import com.welvatia.likebbq.app
import com.welvatia.likebbq.openMain
import com.welvatia.likebbq.tapTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    @Test
    fun settingsTabShowsCacheSizeAndClearsIt() {
        // 3072 bytes in the cache plus 1024 in the files directory make 4096, shown as 4.00KB. The
        // shown size therefore counts both directories, with two decimals.
        val cached = File(app.cacheDir, "img/a.bin").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(3072)) }
        File(app.filesDir, "kept.bin").writeBytes(ByteArray(1024))
        val main = openMain(50)
        main.tapTab(2) // 设置
        val size = main.findViewById<TextView>(R.id.cache_size)!!
        assertEquals("4.00KB", size.text.toString())

        // After clearing, only the 1024 bytes in the files directory remain, shown as 1.00KB.
        main.findViewById<View>(R.id.clear_cache)!!.performClick()
        assertFalse(cached.exists())
        assertEquals("1.00KB", size.text.toString())
        assertTrue(File(app.filesDir, "kept.bin").exists())
    }
}
