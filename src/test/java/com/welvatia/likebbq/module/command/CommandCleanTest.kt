/*
 * Tests the examinable clean commands and CommandCleanUtils.realClean against Robolectric's
 * external storage, activity manager and clipboard. Each command goes through run(), which
 * examines, then executes from the onExamined callback, and records every progress step and result
 * in one string. The expected strings therefore pin down file counts, byte sums and the order of
 * callbacks. realClean finishes asynchronously, so its test polls until every effect is seen.
 */
package com.welvatia.likebbq.module.command

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import com.welvatia.likebbq.app
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CommandCleanTest {
    /**
     * These are getters, so each use reads the current service or folder afresh.
     */
    private val ext get() = Environment.getExternalStorageDirectory()
    private val am get() = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    private val clipboard get() = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * Creates the file and its parent folders under this folder; the default size is one byte.
     */
    private fun File.put(path: String, bytes: Int = 1) =
        File(this, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(bytes)) }

    /**
     * Sets the running processes to this app's own, with pid 1, plus one process with pid 2 for
     * each given package.
     */
    private fun runningOthers(vararg packages: String) = shadowOf(am).setProcesses(
        listOf(RunningAppProcessInfo(app.packageName, 1, arrayOf(app.packageName))) +
            packages.map { RunningAppProcessInfo(it, 2, arrayOf(it)) }
    )

    /** Examines on this thread, executing from onExamined as realClean does; gives what was heard. */
    private fun run(command: ExaminableCommand): String {
        val heard = StringBuilder()
        command.setListener(object : ExaminableCommandListener {
            override fun onExamining(progress: ExaminableCommand.Progress?) {
                heard.append("${progress!!.current}/${progress.total} ")
            }

            override fun onExamined(context: Context?, command: ExaminableCommand?, amount: Long, size: Long) {
                heard.append("examined $amount:$size ")
                // Executing from onExamined, as realClean does, puts both phases in one string:
                // examine steps, "examined", execute steps, then "executed".
                command!!.execute()
            }

            override fun onExecuting(progress: ExaminableCommand.Progress?) {
                heard.append("${progress!!.current}/${progress.total} ")
            }

            override fun onExecuted(context: Context?, command: ExaminableCommand?, amount: Long, size: Long) {
                heard.append("executed $amount:$size")
            }
        })
        command.examine()
        return heard.toString()
    }

    @Test
    fun realCleanLeavesNoJunkButKeepsOrdinaryFiles() {
        // The junk is .tmp and .log files at any depth, thumbnails, this app's cache, another
        // app's external cache and an empty folder.
        val junk = listOf(
            ext.put("a.tmp"), ext.put("b.log"), ext.put("deep/x/c.tmp"), ext.put("DCIM/.thumbnails/t.jpg"),
            app.cacheDir.put("img/c1"), ext.put("Android/data/com.other/cache/c2"),
            File(ext, "empty").apply { mkdirs() }
        )
        val kept = listOf(
            ext.put("keep.txt"), ext.put("deep/x/keep.jpg"), ext.put("DCIM/photo.jpg"),
            ext.put("Android/data/com.other/files/keep.dat")
        )
        runningOthers("com.other")
        // A clip is set so that clearing the clipboard can be observed.
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "secret"))

        CommandCleanUtils.realClean(app)

        // Polls every 20 ms for up to 10 s until all three effects appear; the assertions then
        // show which one is missing.
        val deadline = System.currentTimeMillis() + 10_000
        fun done() = junk.none { it.exists() } && !clipboard.hasPrimaryClip() &&
            shadowOf(am).backgroundPackage == "com.other"
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(emptyList<File>(), junk.filter { it.exists() })
        assertFalse(clipboard.hasPrimaryClip())
        assertEquals("com.other", shadowOf(am).backgroundPackage)
        assertTrue(kept.all { it.exists() })
    }

    @Test
    fun fileCommandsTakeOnlyTheirTargetsAndReportCountAndBytes() {
        ext.put("a.tmp", 3); ext.put("b.log", 4); ext.put("keep.txt", 9)
        val deepTmp = ext.put("sub/c.tmp", 5)
        val keepTmpx = ext.put("sub/c.tmpx", 9)
        // QuickTrashCommand takes only top-level .tmp and .log files: a.tmp (3) plus b.log (4)
        // makes 2 files and 7 bytes, and sub/c.tmp is left.
        assertEquals("1/2 2/2 examined 2:7 1/2 2/2 executed 2:7", run(QuickTrashCommand(app)))
        assertTrue(deepTmp.exists())

        ext.put("DCIM/.thumbnails/t.jpg", 6); ext.put("DCIM/.thumbnails/inner/u.log", 2)
        // TrashCommand goes deep: sub/c.tmp (5), t.jpg (6) and u.log (2) make 3 files and 13
        // bytes. c.tmpx survives, so the extension must match exactly.
        assertEquals("1/3 2/3 3/3 examined 3:13 1/3 2/3 3/3 executed 3:13", run(TrashCommand(app)))
        val left = ext.walk().filter { it.isFile }.map { it.relativeTo(ext).path }.sorted().toList()
        assertEquals(listOf("keep.txt", "sub/c.tmpx"), left)

        File(ext, "e1/e2").mkdirs()
        // Two empty folders of zero bytes are reported; e1, DCIM and the .tmpx file must all
        // survive.
        assertEquals("1/2 2/2 examined 2:0 1/2 2/2 executed 2:0", run(EmptyCommand(app)))
        assertTrue(File(ext, "e1").exists() && File(ext, "DCIM").exists() && keepTmpx.exists())

        app.cacheDir.put("a", 10); app.cacheDir.put("d/b", 20)
        ext.put("Android/data/p1/cache/x/y", 7); ext.put("Android/data/p1/files/k", 8)
        // CacheCommand takes the app's own cache: a (10) plus d/b (20) makes 2 files and 30 bytes.
        assertTrue(run(CacheCommand(app)).endsWith("executed 2:30"))
        // CacheOnStorageCommand takes only the cache under Android/data, here x/y with 7 bytes;
        // files/k stays.
        assertTrue(run(CacheOnStorageCommand(app)).endsWith("executed 1:7"))
        // Unlike clearAllCache, these commands keep the cache folders and only empty them.
        assertTrue(app.cacheDir.exists() && app.cacheDir.list()!!.isEmpty())
        assertTrue(File(ext, "Android/data/p1/cache").list()!!.isEmpty())
        assertTrue(File(ext, "Android/data/p1/files/k").exists())
    }

    @Test
    fun processAndClipboardCommandsSpareThisAppAndSystemApps() {
        val pm = shadowOf(app.packageManager)
        // Installs one user app and one app flagged FLAG_SYSTEM.
        for ((name, flags) in listOf("com.user" to 0, "com.sys" to ApplicationInfo.FLAG_SYSTEM)) {
            pm.installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply { packageName = name; this.flags = flags }
            })
        }
        // Only com.user is found and killed; the system app and this app are spared.
        assertEquals("1/1 examined 1:0 1/1 executed 1:0", run(ProcessCommand(app)))
        assertEquals("com.user", shadowOf(am).backgroundPackage)

        runningOthers()
        // With only this app's process running, QuickBoostCommand finds nothing and reports no
        // progress steps.
        assertEquals("examined 0:0 executed 0:0", run(QuickBoostCommand(app)))
        runningOthers("com.run")
        assertTrue(run(QuickBoostCommand(app)).endsWith("executed 1:0"))
        assertEquals("com.run", shadowOf(am).backgroundPackage)

        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "secret"))
        // The first run clears the one clip; the second finds none and reports 0.
        assertTrue(run(HistoryCommand(app)).endsWith("executed 1:0"))
        assertFalse(clipboard.hasPrimaryClip())
        assertTrue(run(HistoryCommand(app)).endsWith("executed 0:0"))
    }
}
