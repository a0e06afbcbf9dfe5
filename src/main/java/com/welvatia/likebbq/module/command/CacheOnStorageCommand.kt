package com.welvatia.likebbq.module.command

import android.content.Context
import android.os.Environment
import java.io.File

/** What the apps' cache folders on external storage (`Android/data/<package>/cache`) hold. */
class CacheOnStorageCommand(context: Context) : ExaminableCommand(context) {
    override fun targets(): List<Any> =
        File(Environment.getExternalStorageDirectory(), "Android/data").listFiles().orEmpty()
            .flatMap { File(it, "cache").listFiles().orEmpty().asList() }
}
