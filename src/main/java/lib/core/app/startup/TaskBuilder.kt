/*
 * Collects named start-up blocks and later runs them in one pass, timing each block. start()
 * empties the list afterwards, so a second call runs nothing unless more tasks are added.
 */
package lib.core.app.startup

import android.content.Context
import android.os.SystemClock
import android.util.Log

/**
 * Start-up tasks, run in the order added when start() is called, each on the calling thread.
 */
class TaskBuilder(@Suppress("UNUSED_PARAMETER") context: Context, private val isDebug: Boolean) {

    private class Task(val name: String, val block: () -> Unit)

    private val tasks = ArrayList<Task>()

    fun addTask(mainThread: Boolean, name: String, block: () -> Unit): TaskBuilder =
        addItem(mainThread, true, name, block)

    @Suppress("UNUSED_PARAMETER")
    fun addItem(mainThread: Boolean, await: Boolean, name: String, block: () -> Unit): TaskBuilder {
        tasks.add(Task(name, block))
        return this
    }

    fun start() {
        for (task in tasks) {
            val begin = SystemClock.elapsedRealtime()
            // If a block throws, the loop stops and clear() is never reached, so this task and
            // every later one stay queued.
            task.block()
            if (isDebug) Log.d("TaskBuilder", "${task.name}: ${SystemClock.elapsedRealtime() - begin} ms")
        }
        tasks.clear()
    }
}
