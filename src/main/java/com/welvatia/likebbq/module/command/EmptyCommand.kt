package com.welvatia.likebbq.module.command

import android.content.Context
import android.os.Environment
import java.io.File

/** Empty folders under external storage. */
class EmptyCommand(context: Context) : ExaminableCommand(context) {
    override fun targets(): List<Any> {
        val root = Environment.getExternalStorageDirectory()
        return root.walk().filter { it != root && it.isDirectory && it.list()?.isEmpty() == true }.toList()
    }

    /** Plain delete, so a folder that got something meanwhile stays. */
    override fun remove(target: Any) = (target as File).delete()
}
