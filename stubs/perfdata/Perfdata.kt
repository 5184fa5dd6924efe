// Stand-in for Firebase Performance's metric protos (Firebase is not used): a plain record with name, start, duration, children and sessions.
package perfdata

class MetricRecord private constructor(
    var name: String = "",
    var startMicros: Long = 0L,
    var durationMicros: Long = 0L,
    val children: MutableList<MetricRecord> = mutableListOf(),
    val sessions: MutableList<Any?> = mutableListOf()
) {
    private fun copy() = MetricRecord(name, startMicros, durationMicros, children.toMutableList(), sessions.toMutableList())

    class Builder {
        @JvmField
        var message = MetricRecord()

        /** Makes [message] a private copy before it is edited directly. */
        fun prepareForWrite() {
            message = message.copy()
        }

        fun setName(name: String) {
            message.name = name
        }

        fun setStartMicros(micros: Long) {
            message.startMicros = micros
        }

        fun setDurationMicros(micros: Long) {
            message.durationMicros = micros
        }

        fun build(): MetricRecord = message
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()

        @JvmStatic
        fun addChild(parent: MetricRecord, child: MetricRecord) {
            parent.children += child
        }

        @JvmStatic
        fun addSession(parent: MetricRecord, session: Any?) {
            parent.sessions += session
        }
    }
}

enum class ProcessState { FOREGROUND_BACKGROUND }
