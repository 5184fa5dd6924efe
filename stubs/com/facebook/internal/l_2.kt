// Stand-in for the Facebook SDK's feature manager (the Facebook SDK is not used): the feature-check callback.
package com.facebook.internal

object l_2 {
    interface a_2 {
        fun c(enabled: Boolean)
    }
}
