// Stand-in for Firebase Performance's app-start marker (Firebase is not used): records the first call's time and counts calls.
package startup

object StartupMarker {
    @JvmStatic
    var startNanos: Long = 0L
        private set

    @JvmStatic
    var calls: Int = 0
        private set

    @JvmStatic
    @Synchronized
    fun markStart() {
        if (calls++ == 0) {
            startNanos = System.nanoTime()
        }
    }
}
