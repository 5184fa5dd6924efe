// Stand-in for a library's lock guard (not an app package): the section it runs under its lock.
package sync

interface Guard {
    interface Section<T> {
        fun execute(): T
    }
}
