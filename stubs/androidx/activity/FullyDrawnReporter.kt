// Stand-in for androidx.activity's FullyDrawnReporter (activity 1.7+, not served at 1.2.4): runs the posted report step.
// Remove it if androidx.activity is raised to 1.7 or later.
package androidx.activity

class FullyDrawnReporter(private val reportFullyDrawn: () -> Unit) {
    private val lock = Any()
    var reporterCount = 0
    var reportPosted = false
    var reportedFullyDrawn = false
        private set

    companion object {
        /** The posted report step: reports once no reporter is pending. */
        @JvmStatic
        fun a(r: FullyDrawnReporter) {
            synchronized(r.lock) {
                r.reportPosted = false
                if (r.reporterCount == 0 && !r.reportedFullyDrawn) {
                    r.reportFullyDrawn()
                    r.reportedFullyDrawn = true
                }
            }
        }
    }
}
