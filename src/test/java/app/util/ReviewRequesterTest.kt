/*
 * Checks ReviewRequester against a stubbed connection set on w6.h_2. Success is read from the
 * "rated" flag in the "data" preferences, which stays false until the review flow reports back.
 */
package app.util

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.ResultReceiver
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReviewRequesterTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * A connection set by a test is cleared here, so a stub never carries over into the next test.
     */
    @After
    fun noService() {
        w6.h_2.connection = null
    }

    private fun rated() = activity.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("rated", false)

    @Test
    fun withoutAPlayStoreNothingIsRecordedAndTheActivityStays() {
        ReviewRequester(activity).invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(rated())
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aReviewServiceAnswerLaunchesTheFlowAndRecordsRatedOnItsResult() {
        val flow = PendingIntent.getActivity(activity, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        var askedFor = ""
        // The stub records which package it was asked for and answers with a ReviewInfo that wraps
        // an immutable PendingIntent.
        w6.h_2.connection = w6.ReviewConnection { packageName -> askedFor = packageName; ReviewInfo(flow, false) }

        ReviewRequester(activity).invoke()
        val started = awaitOnMain { shadowOf(activity).nextStartedActivity }
        assertEquals(activity.packageName, askedFor)
        assertEquals(PlayCoreDialogWrapperActivity::class.java.name, started.component!!.className)
        assertFalse(rated())

        // Sending RESULT_OK through the launched intent's result_receiver is what flips rated;
        // before that, the flag is still false.
        @Suppress("DEPRECATION")
        started.getParcelableExtra<ResultReceiver>("result_receiver")!!.send(Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(rated())
    }
}
