// Stand-in for a library's deferred update task (not an app package): runs the update it holds, once per call.
package updates

class DeferredUpdate(private val update: Runnable) {
    fun runUpdate() {
        update.run()
    }

    companion object {
        @JvmField
        val CODES = intArrayOf()
    }
}
