// Stand-in for Play Core's review manager (Play Core is not used): it finds no Play Store, so a review request fails unless a test hands in a connection.
package w6

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.util.Log
import com.google.android.play.core.review.ReviewInfo

/** The review manager. */
interface b

class f_2(@JvmField val a: h_2) : b {
    /** Handler of the main thread, for the review flow's result. */
    @JvmField
    val b = Handler(Looper.getMainLooper())
}

/** Completes [tcs] when the review flow reports its result. */
class e(handler: Handler, private val tcs: z6.m_2<Void?>) : ResultReceiver(handler) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        tcs.setResult(null)
    }
}

class a_2 : Exception("Play Store app is either not installed or not the official version")

/** The review service of one app: [a] is its connection, null when there is no Play Store; [b] is the package name. */
class h_2(context: Context) {
    @JvmField
    val a: ReviewConnection? = connection

    @JvmField
    val b: String = context.packageName

    companion object {
        @JvmField
        val c = ReviewLogger("PlayCore")

        /** The connection to the Play Store's review service; there is none here, and only a test sets one. */
        @JvmStatic
        var connection: ReviewConnection? = null
    }
}

/** Writes debug and error lines under [tag]. */
class ReviewLogger(private val tag: String) {
    fun d(format: String, args: Array<Any?>) {
        Log.d(tag, String.format(format, *args))
    }

    fun b(message: String) {
        Log.e(tag, message)
    }
}

/** A connection to a review service, which answers a package name with its review info. */
class ReviewConnection(val requestReviewInfo: (packageName: String) -> ReviewInfo) {
    /** Runs [request] off the main thread. */
    fun b(request: r6.j, tcs: z6.m_2<*>) {
        Thread(request).start()
    }
}
