// Stand-in for AppLovin's settings key (AppLovin is not used): a name and its default value.
package com.applovin.impl.sdk.c

class b<T>(val name: String?, val defaultValue: T) {
    companion object {
        @JvmStatic
        fun <T> a(name: String?, defaultValue: T): b<T> = b(name, defaultValue)
    }
}
