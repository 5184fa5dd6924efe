// Stand-in for the Facebook SDK's feature manager and internal checks (the Facebook SDK is not used): stored flags.
package com.facebook.internal

object l_2 {
    interface a_2 {
        fun c(enabled: Boolean)
    }

    enum class b { CrashShield, ThreadCheck }

    /** The features that are on. */
    val enabled = mutableSetOf<b>()

    @JvmStatic
    fun c(feature: b) = feature in enabled
}

object e0_2 {
    /** Whether data processing is restricted. */
    var restricted = false

    @JvmStatic
    fun x() = restricted
}

object f0_2 {
    /** Throws when [items] is empty or holds a null. */
    @JvmStatic
    fun c(items: Collection<*>) {
        require(items.isNotEmpty()) { "the collection is empty" }
        require(null !in items) { "the collection holds a null" }
    }
}
