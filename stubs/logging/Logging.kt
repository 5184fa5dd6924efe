// Stand-in for an event-logging library (not an app package): the dropped-event reasons and a logger writing to android.util.Log.
package logging

import android.util.Log

class DroppedEvent {
    enum class Reason { MAX_RETRIES_REACHED }
}

class Logger(private val tag: String) {
    fun debug(msg: String) {
        Log.d(tag, msg)
    }

    fun warn(msg: String, t: Throwable?) {
        Log.w(tag, msg, t)
    }

    companion object {
        @JvmField
        val DEFAULT = Logger("FirebaseCrashlytics")
    }
}
