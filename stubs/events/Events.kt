// Stand-in for Crashlytics' analytics event receivers (Firebase is not used): they keep what they are given.
package events

import analytics.Connector
import breadcrumbs.BreadcrumbHandler
import java.util.concurrent.TimeUnit

class EventLogger(val connector: Connector)

class BreadcrumbReceiver {
    val handlers = mutableListOf<BreadcrumbHandler>()

    fun register(handler: BreadcrumbHandler) {
        handlers += handler
    }
}

class BlockingEventReceiver(val logger: EventLogger, val unit: TimeUnit)
