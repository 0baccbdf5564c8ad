package lib.core.app.startup

import android.content.Context
import android.os.SystemClock
import android.util.Log
import kotlin.concurrent.thread

/**
 * Start-up tasks, run in the order added when start() is called: main-thread tasks at once on the
 * calling thread, the others on their own threads. start() returns once the awaited ones are done.
 */
class TaskBuilder(@Suppress("UNUSED_PARAMETER") context: Context, private val isDebug: Boolean) {

    private class Task(val mainThread: Boolean, val await: Boolean, val name: String, val block: () -> Unit)

    private val tasks = ArrayList<Task>()

    fun addTask(mainThread: Boolean, name: String, block: () -> Unit): TaskBuilder =
        addItem(mainThread, true, name, block)

    fun addItem(mainThread: Boolean, await: Boolean, name: String, block: () -> Unit): TaskBuilder {
        tasks.add(Task(mainThread, await, name, block))
        return this
    }

    fun start() {
        val awaited = ArrayList<Thread>()
        for (task in tasks) {
            if (task.mainThread) {
                run(task)
            } else {
                val worker = thread(name = task.name) { run(task) }
                if (task.await) awaited.add(worker)
            }
        }
        awaited.forEach { it.join() }
        tasks.clear()
    }

    private fun run(task: Task) {
        val begin = SystemClock.elapsedRealtime()
        task.block()
        if (isDebug) Log.d("TaskBuilder", "${task.name}: ${SystemClock.elapsedRealtime() - begin} ms")
    }
}
