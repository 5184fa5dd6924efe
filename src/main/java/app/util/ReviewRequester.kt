/*
 * Asks for an in-app review when invoked. It builds a w6.f_2 from the application context and gets
 * a q_2 task. If manager.a.a is null, that task is completed at once with a w6.a_2 error.
 * Otherwise it comes from an m_2 source handed to connection.b. A ReviewLauncher attached to the
 * task then handles the result.
 */
package app.util

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import z6.m_2
import z6.q_2

class ReviewRequester(activity: FragmentActivity) : () -> Unit {
    private val activity: Activity = activity
    /**
     * Always false, so a failed request never reaches finishAffinity in ReviewLauncher.
     */
    private val finishOnFailure: Boolean = false
    override fun invoke() {
        // Uses the activity itself if applicationContext is null.
        val context = activity.applicationContext ?: activity
        val reviewManager = w6.f_2(w6.h_2(context))
        val result = reviewManager.let { manager ->
            val reviewLogger = w6.h_2.c
            reviewLogger.d("requestInAppReview (%s)", arrayOf<Any?>(manager.a.b))
            val connection = manager.a.a
            val task: q_2<Any?>
            if (connection == null) {
                reviewLogger.b("Play Store app is either not installed or not the official version")
                val err = w6.a_2()
                task = q_2<Any?>().apply {
                    synchronized(a) {
                        // Same completion steps as in ReviewLauncher, except that err is stored in
                        // e instead of clearing d.
                        check(!c) { "Task is already complete" }
                        c = true
                        e = err
                    }
                    b.b(this)
                }
            } else {
                // The same source object is passed twice into r6.j and once more to connection.b;
                // its task a becomes the result.
                val taskCompletionSource = m_2<Any?>()
                connection.b(r6.j(
                    manager.a,
                    taskCompletionSource,
                    taskCompletionSource,
                    1
                ), taskCompletionSource)
                task = taskCompletionSource.a
            }
            task
        }
        result.b.a(
            z6.g_2(
                z6.e.a,
                ReviewLauncher(
                    manager = reviewManager,
                    activity = activity,
                    finishOnFailure = finishOnFailure,
                )
            )
        )
        result.e()
    }
}
