// Stand-in for a library's lock guard (not an app package): the section it runs under its lock.
package guard

interface SyncGuard {
    interface Section<T> {
        fun execute(): T
    }
}
