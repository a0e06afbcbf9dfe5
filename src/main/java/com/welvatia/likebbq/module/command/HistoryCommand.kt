/*
 * Treats the clipboard's primary clip as the single target, so examine finds zero or one, with
 * zero bytes since it is not a File; removing clears it.
 */
package com.welvatia.likebbq.module.command

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build

/** The clipboard's current clip. */
class HistoryCommand(context: Context) : ExaminableCommand(context) {
    private val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    override fun targets(): List<Any> = listOfNotNull(clipboard.primaryClip)

    override fun remove(target: Any): Boolean {
        // Android 9 and later can clear the clip; older versions overwrite it with an empty text
        // clip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            clipboard.clearPrimaryClip()
        } else {
            clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
        }
        return true
    }
}
