// Stand-in for Crashlytics' analytics hand-over (Firebase is not used): the proxy and the connector's listener.
package crash

import breadcrumbs.BreadcrumbHandler
import events.BlockingEventReceiver
import events.BreadcrumbReceiver

/** Keeps the breadcrumb handlers registered before analytics is available. */
class AnalyticsProxy {
    val pendingHandlers: MutableList<BreadcrumbHandler> = ArrayList()
    var breadcrumbReceiver: BreadcrumbReceiver? = null
    var eventReceiver: BlockingEventReceiver? = null
}

class ConnectorListener {
    var breadcrumbReceiver: BreadcrumbReceiver? = null
    var eventReceiver: BlockingEventReceiver? = null
}
