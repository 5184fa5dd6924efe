/*
 * Handles the end of an in-app review request. When task.c() is true, it reads the ReviewInfo and
 * gets a second q_2 in one of two ways. If reviewInfo.g() is true, it builds a q_2 completed on
 * the spot. Otherwise it starts PlayCoreDialogWrapperActivity with the info's confirmation intent
 * and a result receiver. A listener on that task runs RatedPrefsSetter. When task.c() is false and
 * finishOnFailure is set, the activity's task affinity is finished.
 */
package app.util

import android.app.Activity
import android.content.Intent
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewInfo
import z6.m_2
import z6.q_2

class ReviewLauncher(
    private val manager: w6.b,
    private val activity: Activity,
    private val finishOnFailure: Boolean,
) : z6.a_2<Any?> {
    override fun a(task: q_2<Any?>) {
        if (task.c()) {
            val reviewInfo = task.b() as ReviewInfo
            val launchTask = (manager as w6.f_2).let { manager ->
                if (reviewInfo.g()) {
                    q_2<Void?>()
                        .apply {
                            // check throws IllegalStateException if c is already true. Otherwise c
                            // is set and d cleared under lock a, and b.b is then called with this
                            // task.
                            synchronized(a) {
                                check(!c) { "Task is already complete" }
                                c = true
                                d = null
                            }
                            b.b(this)
                        }
                } else {
                    val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                    intent.putExtra("confirmation_intent", reviewInfo.c())
                    intent.putExtra(
                        "window_flags",
                        activity.window.decorView.windowSystemUiVisibility,
                    )
                    val result = m_2<Void?>()
                    // The receiver wraps manager.b and result. result.a is the q_2 this branch
                    // returns, and the listener below is attached to it.
                    intent.putExtra("result_receiver", w6.e(manager.b, result))
                    activity.startActivity(intent)
                    result.a
                }
            }
            val ratedPrefsSetter = RatedPrefsSetter(
                activity = activity,
            )
            // The same listener is attached whichever branch produced launchTask.
            launchTask.b.a(
                z6.j(
                    z6.e.a,
                    { result: Void? -> ratedPrefsSetter(result) },
                ),
            )
            launchTask.e()
        } else if (finishOnFailure) {
            // finishAffinity closes this activity and the ones below it in the same task that
            // share its affinity.
            activity.finishAffinity()
        }
    }

}
