/*
 * Writes debug messages to Logcat under each logger's tag, here "AppLog".
 */
package ki

import android.util.Log

/** The app's debug log. */
object AppLog {
    val logger = Logger("AppLog")

    class Logger(private val tag: String) {
        fun log(message: String) {
            Log.d(tag, message)
        }
    }
}
