// Stand-in for Firebase's library-version component (Firebase is not used).
package d9

class f_2 {
    /** Reads a library's version from [context]. */
    interface a_2<T> {
        fun e(context: T): String
    }
}
