// Stand-in for the analytics service behind the app's event tracker (not served here): records and logs each event.
package tracking

import android.os.Bundle
import android.util.Log

class EventTracker private constructor() {
    val events = mutableListOf<Pair<String, Bundle?>>()

    fun logEvent(params: Bundle?, eventName: String) {
        events += eventName to params
        Log.d("EventTracker", eventName)
    }

    companion object {
        private val instance = EventTracker()

        @JvmStatic
        fun getInstance() = instance
    }
}
