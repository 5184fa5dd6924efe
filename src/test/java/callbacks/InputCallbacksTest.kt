/*
 * Exercises InputCallbacks, each time with code 0, against three targets. The first is an event
 * store fed from a cursor, the second is a format scored against codecs, and the third is a task
 * source completed from another task.
 */
package callbacks

import android.database.MatrixCursor
import codec.CodecInfo
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import logging.DroppedEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.Format
import store.EventStore
import androidx.core.view.inputmethod.InputCallbacks

@RunWith(RobolectricTestRunner::class)
class InputCallbacksTest {
    @Test
    fun cursorRowsAddUpDroppedCountsPerSource() {
        val cursor = MatrixCursor(arrayOf("count", "source"))
        cursor.addRow(arrayOf<Any?>(3, "a"))
        cursor.addRow(arrayOf<Any?>(2, "b"))
        // Rows with the same source add up: "a" gets 3 + 4 = 7 and "b" gets 2, each under
        // MAX_RETRIES_REACHED.
        cursor.addRow(arrayOf<Any?>(4, "a"))
        val store = EventStore()
        InputCallbacks(store, 0).apply(cursor)
        val reason = DroppedEvent.Reason.MAX_RETRIES_REACHED
        assertEquals(mapOf(("a" to reason) to 7, ("b" to reason) to 2), store.dropped)
    }

    @Test
    fun codecScoreRanksAFailedQueryBelowAnUnsupportedFormat() {
        val avc = Format("video/avc")
        // A codec that lists the format's type scores 1 and one that lacks it scores 0. A format
        // with no type scores -1, the lowest.
        assertEquals(1, InputCallbacks(avc, 0).getScore(CodecInfo(setOf("video/avc"))))
        assertEquals(0, InputCallbacks(avc, 0).getScore(CodecInfo(setOf("video/hevc"))))
        assertEquals(-1, InputCallbacks(Format(null), 0).getScore(CodecInfo(setOf("video/avc"))))
    }

    @Test
    fun continuationHandsOnTheResultOrTheFailure() {
        val succeeded = TaskCompletionSource<Any?>()
        // The source takes the finished task's result, and a failed task passes on the very same
        // exception object.
        InputCallbacks(succeeded, 0).then(Tasks.forResult<Any?>("done"))
        assertEquals("done", succeeded.task.result)

        val failed = TaskCompletionSource<Any?>()
        val error = IllegalStateException("fetch failed")
        InputCallbacks(failed, 0).then(Tasks.forException<Any?>(error))
        assertSame(error, failed.task.exception)
    }
}
