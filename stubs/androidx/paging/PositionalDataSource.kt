// Stand-in for androidx.paging's PositionalDataSource (Paging is not used): its page conversion.
package androidx.paging

import androidx.arch.core.util.Function

abstract class PositionalDataSource {
    companion object {
        /** Converts a page through [function], which must keep the page's size. */
        @JvmStatic
        fun <A, B> d(function: Function<List<A>, List<B>>, source: List<A>): List<B> {
            val result = function.apply(source)
            check(result.size == source.size) { "the function changed the page size" }
            return result
        }
    }
}
