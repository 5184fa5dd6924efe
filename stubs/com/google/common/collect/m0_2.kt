// Stand-in for Guava's immutable list (Guava is not used): the empty list.
package com.google.common.collect

class m0_2<E> private constructor() : AbstractList<E>() {
    override val size get() = 0

    override fun get(index: Int): E = throw IndexOutOfBoundsException("index $index of an empty list")

    companion object {
        @JvmField
        val g: m0_2<Nothing> = m0_2()
    }
}
