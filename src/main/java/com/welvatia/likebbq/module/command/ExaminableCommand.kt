package com.welvatia.likebbq.module.command

import android.content.Context
import java.io.File
import java.util.concurrent.Executors

/**
 * One cleaning step. examine() finds the targets and reports how many and their bytes; execute()
 * removes what examine found and reports what went. Subclasses say only what their targets are
 * and how one is removed; a target is a file or folder unless the subclass says otherwise.
 */
abstract class ExaminableCommand(protected val context: Context) {

    /** How far a walk has got: [current] of [total] targets passed. */
    class Progress(val current: Int, val total: Int)

    private var inThreadPool = false
    private var listener: ExaminableCommandListener? = null
    private var found: List<Any> = emptyList()

    /** The targets as they are now. */
    protected abstract fun targets(): List<Any>

    /** Bytes of one target: all the files of a file or folder, nothing for other targets. */
    protected open fun sizeOf(target: Any): Long =
        (target as? File)?.walk()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L

    /** Removes one target; true when it is gone. */
    protected open fun remove(target: Any): Boolean = (target as File).deleteRecursively()

    /** With true, examine runs on the shared pool instead of the caller's thread. */
    fun setInThreadPool(inThreadPool: Boolean) {
        this.inThreadPool = inThreadPool
    }

    fun setListener(listener: ExaminableCommandListener?) {
        this.listener = listener
    }

    fun examine() {
        if (inThreadPool) pool.execute { doExamine() } else doExamine()
    }

    private fun doExamine() {
        found = targets()
        var size = 0L
        found.forEachIndexed { i, target ->
            size += sizeOf(target)
            listener?.onExamining(Progress(i + 1, found.size))
        }
        listener?.onExamined(context, this, found.size.toLong(), size)
    }

    /** Removes the targets of the last examine; only those really removed are counted. */
    fun execute() {
        val targets = found
        found = emptyList()
        var amount = 0L
        var size = 0L
        targets.forEachIndexed { i, target ->
            val bytes = sizeOf(target)
            if (remove(target)) {
                amount++
                size += bytes
            }
            listener?.onExecuting(Progress(i + 1, targets.size))
        }
        listener?.onExecuted(context, this, amount, size)
    }

    companion object {
        private val pool = Executors.newCachedThreadPool()
    }
}
