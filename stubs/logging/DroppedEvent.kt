// Stand-in for an event-logging library's dropped-event record (not an app package): the reasons.
package logging

class DroppedEvent {
    enum class Reason { MAX_RETRIES_REACHED }
}
