package com.welvatia.likebbq.module.command

import android.content.Context
import android.os.Environment
import java.io.File

/** `*.tmp` and `*.log` files anywhere under external storage, and what `.thumbnails` folders hold. */
class TrashCommand(context: Context) : ExaminableCommand(context) {
    override fun targets(): List<Any> = junkIn(Environment.getExternalStorageDirectory())

    private fun junkIn(dir: File): List<File> = dir.listFiles().orEmpty().flatMap {
        when {
            it.isDirectory && it.name == ".thumbnails" -> it.listFiles().orEmpty().asList()
            it.isDirectory -> junkIn(it)
            it.isJunk() -> listOf(it)
            else -> emptyList()
        }
    }
}
