// Stand-in for Play Core's task helpers (Play Core is not used): listeners, their queue, the main-thread executor, the completion source.
package z6

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** Told of a completed task, whatever its outcome. */
fun interface a_2<T> {
    fun a(task: q_2<T>)
}

/** Told of a successful task's result. */
fun interface i_2<T> {
    fun a(result: T)
}

/** A listener entry in a task's queue. */
interface p_2<T> {
    fun a(task: q_2<T>)
}

/** The listeners of one task: each added entry runs once, when the task is complete. */
class n_2<T> {
    private val entries = ArrayDeque<p_2<T>>()

    fun a(entry: p_2<T>) {
        synchronized(this) { entries.addLast(entry) }
    }

    fun b(task: q_2<T>) {
        while (true) {
            val entry = synchronized(this) { entries.removeFirstOrNull() } ?: return
            entry.a(task)
        }
    }
}

/** Hands the task to [listener] on [executor]. */
class g_2<T>(private val executor: Executor, private val listener: a_2<T>) : p_2<T> {
    override fun a(task: q_2<T>) {
        executor.execute { listener.a(task) }
    }
}

/** Hands a successful task's result to [listener] on [executor]. */
class j<T>(private val executor: Executor, private val listener: i_2<in T>) : p_2<T> {
    override fun a(task: q_2<T>) {
        if (task.c()) {
            executor.execute { listener.a(task.b()) }
        }
    }
}

object e {
    /** Runs work on the main thread. */
    @JvmField
    val a: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }
}

/** Completes its task [a] once, with a result or an error. */
class m_2<T> {
    @JvmField
    val a = q_2<T>()

    fun setResult(result: T) = complete { a.d = result }

    fun setException(error: Exception) = complete { a.e = error }

    private fun complete(set: () -> Unit) {
        synchronized(a.a) {
            check(!a.c) { "Task is already complete" }
            a.c = true
            set()
        }
        a.b.b(a)
    }
}
