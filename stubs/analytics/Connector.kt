// Stand-in for Firebase's analytics connector (Firebase is not used): one listener per origin.
package analytics

import crash.ConnectorListener

class Connector {
    val listeners = mutableMapOf<String, ConnectorListener>()

    /** Registers [listener] under [origin]; null when that origin already has one. */
    fun register(origin: String, listener: ConnectorListener): Any? {
        if (origin in listeners) return null
        listeners[origin] = listener
        return origin
    }
}
