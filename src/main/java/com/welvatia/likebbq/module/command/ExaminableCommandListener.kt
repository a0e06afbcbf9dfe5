package com.welvatia.likebbq.module.command

import android.content.Context

/** Hears an ExaminableCommand: each target passed, then the totals of examine and execute. */
interface ExaminableCommandListener {
    fun onExamining(progress: ExaminableCommand.Progress?)

    fun onExamined(context: Context?, command: ExaminableCommand?, amount: Long, size: Long)

    fun onExecuting(progress: ExaminableCommand.Progress?)

    fun onExecuted(context: Context?, command: ExaminableCommand?, amount: Long, size: Long)
}
