// Stand-in for Firebase's deferred component (Firebase is not used): the handler and the value it is handed.
package deferred

interface Deferred<T> {
    interface Handler<T> {
        fun handle(provider: ValueProvider<T>)
    }
}

interface ValueProvider<T> {
    fun get(): T
}
