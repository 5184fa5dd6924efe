// Stand-in for a library's listener dispatcher (not an app package): the event it hands each listener.
package listeners

class ListenerDispatcher {
    interface Event<T> {
        fun invoke(obj: T)
    }
}
