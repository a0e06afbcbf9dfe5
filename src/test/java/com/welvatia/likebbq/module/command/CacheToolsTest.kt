/*
 * Checks the size, format and delete helpers of CommandCleanUtils on the app's internal and
 * external cache and files folders. External storage is marked mounted before each test, so the
 * external folders are available.
 */
package com.welvatia.likebbq.module.command

import android.os.Environment
import com.welvatia.likebbq.app
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CacheToolsTest {

    @Before
    fun mountStorage() = ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)

    /**
     * Creates the parent folders, then writes a file of that many zero bytes.
     */
    private fun file(dir: File?, name: String, bytes: Int) =
        File(dir, name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(bytes)) }

    @Test
    fun sizesAreMeasuredAndFormatted() {
        file(app.cacheDir, "a/b.bin", 1000)
        file(app.filesDir, "c.bin", 536)
        file(app.externalCacheDir, "d.bin", 2048)
        file(app.getExternalFilesDir(null), "e.bin", 1024)
        // 1000 + 536 + 2048 + 1024 = 4608, so the total counts all four folders.
        assertEquals(4608L, CommandCleanUtils.getTotalCacheSize(app))
        // Sizes under 1 KB are formatted as bytes with one decimal place.
        assertEquals("1000.0Byte", CommandCleanUtils.getCacheSize(app.cacheDir))
        assertEquals(0L, CommandCleanUtils.getFolderSize(null))
        assertEquals("0.00M", CommandCleanUtils.getFormatSize(0.0))
        // Units step by 1024: 1536 bytes is 1.5 KB, and 3145728 bytes is 3 MB.
        assertEquals("1.50KB", CommandCleanUtils.getFormatSize(1536.0))
        assertEquals("3.00MB", CommandCleanUtils.getFormatSize(3145728.0))
        assertEquals("2.50GB", CommandCleanUtils.getFormatSize(2.5 * 1024 * 1024 * 1024))
    }

    @Test
    fun foldersAreEmptied() {
        val nested = file(app.cacheDir, "sub/x.bin", 10)
        val top = file(app.cacheDir, "y.bin", 10)
        CommandCleanUtils.cleanInternalCache(app)
        assertFalse(top.exists())
        // cleanInternalCache deletes top-level files of the cache folder but leaves subfolders and
        // their contents.
        assertTrue(nested.exists())

        val root = File(app.filesDir, "custom")
        val deep = file(root, "p/q/r.bin", 10)
        // With false, the root folder itself survives while everything beneath it is deleted
        // recursively.
        CommandCleanUtils.deleteFolderFile(root.path, false)
        assertFalse(deep.exists())
        assertTrue(root.exists() && root.list()!!.isEmpty())

        val external = file(app.externalCacheDir, "z.bin", 10)
        val cache = app.cacheDir
        CommandCleanUtils.clearAllCache(app)
        // clearAllCache removes the internal and external cache folders themselves, not just their
        // contents.
        assertFalse(cache.exists())
        assertFalse(external.parentFile!!.exists())

        file(app.filesDir, "f.bin", 10)
        CommandCleanUtils.cleanFiles(app)
        assertEquals(0, app.filesDir.list()!!.size)
    }
}
