package com.welvatia.likebbq.module.command

import android.content.Context
import android.os.Environment
import java.io.File

/** `*.tmp` and `*.log` files directly in the external storage root. */
class QuickTrashCommand(context: Context) : ExaminableCommand(context) {
    override fun targets(): List<Any> =
        Environment.getExternalStorageDirectory().listFiles().orEmpty().filter { it.isJunk() }
}

/** A temp or log file, the kind both trash commands remove. */
internal fun File.isJunk() = isFile && extension in listOf("tmp", "log")
