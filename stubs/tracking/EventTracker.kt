// Stand-in for the analytics SDK's event logger (no analytics SDK is used): it records the events.
package tracking

import android.os.Bundle

class EventTracker private constructor() {
    val events = ArrayList<Pair<String, Bundle?>>()

    fun logEvent(params: Bundle?, eventName: String) {
        events += eventName to params
    }

    companion object {
        private val instance = EventTracker()

        @JvmStatic
        fun getInstance(): EventTracker = instance
    }
}
