// Stand-in for an event store library (not an app package): dropped-event totals and the work units it runs.
package store

import logging.DroppedEvent

class EventStore {
    interface Operation<T, U> {
        fun apply(o: T): U
    }

    /** Dropped-event totals by source and reason. */
    val dropped = mutableMapOf<Pair<String?, DroppedEvent.Reason>, Int>()

    fun recordDropped(count: Int, reason: DroppedEvent.Reason, source: String?) {
        dropped.merge(source to reason, count, Int::plus)
    }
}

class StoreWorker(private val unit: () -> Any?) {
    fun work(): Any? = unit()
}
