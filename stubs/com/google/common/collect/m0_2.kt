// Stand-in for Guava's ImmutableList (Guava is not used): g is the empty list.
package com.google.common.collect

class m0_2<E> : java.util.AbstractList<E>() {
    override val size: Int
        get() = 0

    override fun get(index: Int): E = throw IndexOutOfBoundsException("Index: $index, Size: 0")

    companion object {
        @JvmField
        val g: m0_2<Nothing> = m0_2()
    }
}
