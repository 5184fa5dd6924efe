// Stand-in for the Facebook SDK's app-event filters (the Facebook SDK is not used): the on/off flag.
package filters

import java.util.concurrent.atomic.AtomicBoolean

object EventFilters {
    @JvmField
    val enabled = AtomicBoolean()
}
