// Stand-in for a library's completion state (not an app package): the completion listener and the completed flag.
package completion

object CompletionState {
    fun interface Listener {
        fun onCompleted()
    }

    @JvmStatic
    var listener: Listener = Listener {}

    @JvmStatic
    var completed = false
}
