/*
 * Groups app-storage maintenance helpers: a background sweep over eight examinable commands, size
 * measurement of the app's cache and files directories, several deletion routines, and formatting
 * of byte counts. realClean hands each command to doKillAll, which installs a listener so that a
 * finished examination triggers execution, and then starts the examination. getCacheSize sums a
 * tree with getFolderSize and passes the total to getFormatSize. Deletion comes in two depths:
 * deleteFilesByDirectory removes only direct children, while deleteDir and deleteFolderFile walk
 * the tree depth first so that each directory is already empty when it is deleted.
 */
package com.welvatia.likebbq.module.command

import android.content.Context
import android.os.Environment
import android.text.TextUtils

import java.io.File
import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object CommandCleanUtils {
    /**
     * Returns at once, and the commands are set up one after another on an IO-dispatcher coroutine
     * that is tied to no lifecycle. Failures inside doKillAll are caught there, but a command
     * constructor that throws reaches the outer catch, which ends the sweep and skips the commands
     * after it.
     */
    fun realClean(context: Context) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                doKillAll(QuickBoostCommand(context))
                doKillAll(QuickTrashCommand(context))
                doKillAll(TrashCommand(context))
                doKillAll(ProcessCommand(context))
                doKillAll(CacheCommand(context))
                doKillAll(CacheOnStorageCommand(context))
                doKillAll(EmptyCommand(context))
                doKillAll(HistoryCommand(context))
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Makes examining lead straight to executing: onExamined calls execute() on the command it is
     * handed, and the progress and execution callbacks do nothing. setInThreadPool and setListener
     * come before examine() so that the listener is already in place when results arrive.
     */
    private fun doKillAll(pc: ExaminableCommand) {
        // 执行核心执行器
        try {
            pc.setInThreadPool(true)
            pc.setListener(object : ExaminableCommandListener {
                override fun onExamined(
                    context: Context?,
                    command: ExaminableCommand?,
                    amount: Long,
                    size: Long
                ) {
                    try {
                        // Uses the command passed to the callback rather than pc. A null command
                        // skips execution, and a failing execute() is swallowed.
                        command?.execute()
                    } catch (e: Exception) {
                    }
                }

                override fun onExamining(progress: ExaminableCommand.Progress?) {
                }

                override fun onExecuted(
                    context: Context?,
                    command: ExaminableCommand?,
                    amount: Long,
                    size: Long
                ) {
                }

                override fun onExecuting(progress: ExaminableCommand.Progress?) {
                }

            })
            pc.examine()
        } catch (e: Exception) {
        }
    }


    /**
     * Adds the internal files directory to the internal cache. When external storage is mounted,
     * it also adds the external cache and external files directories. Each later addition has its
     * own try, so one failure keeps the running total. getFolderSize already returns 0 for a null
     * or unlistable directory, so the result is never null despite the nullable type.
     */
    @Throws(Exception::class)
    fun getTotalCacheSize(
        context: Context
    ): Long? {
        var cacheSize = getFolderSize(context.getCacheDir())
        try {
            cacheSize += getFolderSize(context.getFilesDir())
        } catch (e: Exception) {
        }
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            try {
                cacheSize += getFolderSize(context.externalCacheDir)
            } catch (e: Exception) {
            }
            try {
                cacheSize += getFolderSize(context.getExternalFilesDir(null))
            } catch (e: Exception) {
            }
        }
        return cacheSize
    }

    /**
     * Removes the cache directories themselves, not just their contents. deleteDir stops at the
     * first entry it cannot delete, and its result is ignored here.
     */
    fun clearAllCache(context: Context) {
        deleteDir(context.getCacheDir())
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.getExternalCacheDir())
        }
    }

    fun cleanInternalCache(context: Context) {
        deleteFilesByDirectory(context.getCacheDir())
    }

    fun cleanDatabases(context: Context) {
        // The path is built under /data/data from the package name, and only its top-level entries
        // are removed.
        deleteFilesByDirectory(File("/data/data/" + context.getPackageName() + "/databases"))
    }

    fun cleanSharedPreference(context: Context) {
        deleteFilesByDirectory(File("/data/data/" + context.getPackageName() + "/shared_prefs"))
    }

    fun cleanDatabaseByName(context: Context, dbName: String?) {
        context.deleteDatabase(dbName)
    }

    /**
     * The internal files directory loses only its direct children, whereas the external files
     * directory is deleted recursively together with the directory itself.
     */
    fun cleanFiles(context: Context) {
        deleteFilesByDirectory(context.getFilesDir())
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.getExternalFilesDir(null))
        }
    }

    fun cleanExternalCache(context: Context) {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteFilesByDirectory(context.externalCacheDir)
        }
    }

    fun cleanCustomCache(filePath: String?) {
        deleteFilesByDirectory(File(filePath))
    }

    /**
     * clearAllCache runs after the two cache cleanups, so it also removes the cache directories
     * they have just emptied. Each extra path then loses its direct children.
     */
    fun cleanApplicationData(context: Context, vararg filepath: String) {
        cleanInternalCache(context)
        cleanExternalCache(context)
        cleanFiles(context)
        clearAllCache(context)
        for (filePath in filepath) {
            cleanCustomCache(filePath)
        }
    }

    /**
     * File.delete removes files and empty subdirectories, so a non-empty subdirectory survives. A
     * null, missing or non-directory argument does nothing.
     */
    private fun deleteFilesByDirectory(directory: File?) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            for (item in directory.listFiles()) {
                item.delete()
            }
        }
    }

    /**
     * Deletes every child before the directory itself, because File.delete fails on a non-empty
     * directory. The first child that fails aborts with false and leaves the remaining entries in
     * place. A plain file skips the loop and is deleted directly.
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (i in children.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
        }
        return dir!!.delete()
    }

    /**
     * Recurses into subdirectories and adds up file lengths. Any exception, including one from a
     * null argument, is caught and the total gathered so far is returned, so a null file gives 0.
     */
    @Throws(Exception::class)
    fun getFolderSize(file: File?): Long {
        var size: Long = 0
        try {
            for (fileItem in file!!.listFiles()) {
                size = if (fileItem.isDirectory) {
                    size + getFolderSize(fileItem)
                } else {
                    size + fileItem.length()
                }
            }
        } catch (e: Exception) {
        }
        return size
    }

    /**
     * Passes true for every child, so nested files and emptied subdirectories are removed, while
     * the top path goes only when deleteThisPath is set. A directory is deleted only once it lists
     * no entries, so one undeletable file keeps all its parents. A null or empty path does
     * nothing.
     */
    fun deleteFolderFile(
        filePath: String?,
        deleteThisPath: Boolean
    ) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                val file = File(filePath)
                if (file.isDirectory) {
                    for (fileItem in file.listFiles()) {
                        deleteFolderFile(fileItem.absolutePath, true)
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory) {
                        file.delete()
                    } else {
                        if (file.listFiles().size == 0) {
                            file.delete()
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Divides by 1024 step by step and stops at the first unit whose next division falls below 1,
     * rounding half up to two decimals. For example, 1536.0 gives kiloByte 1.5 and megaByte about
     * 0.0015, so the result is 1.50KB.
     */
    fun getFormatSize(size: Double): String {
        val kiloByte = size / 1024
        // Only a size of exactly 0 lands here, so sizes from 1 to 1023 bytes print the raw double,
        // e.g. 512.0 becomes 512.0Byte.
        if (kiloByte == 0.0) {
            return "0.00M"
        }
        if (kiloByte < 1) {
            return size.toString() + "Byte"
        }
        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            // Building from the string form makes the rounding work on the printed decimal rather
            // than the binary double.
            val result1 = BigDecimal(kiloByte.toString())
            return (result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "KB")
        }
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            val result2 = BigDecimal(megaByte.toString())
            return (result2
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "MB")
        }
        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            val result3 = BigDecimal(gigaByte.toString())
            return (result3
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "GB")
        }
        val result4 = BigDecimal(teraBytes)
        return (result4
            .setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "TB")
    }

    @Throws(Exception::class)
    fun getCacheSize(file: File?): String {
        // A null or unlistable file formats as 0.00M.
        return getFormatSize(getFolderSize(file).toDouble())
    }
}
