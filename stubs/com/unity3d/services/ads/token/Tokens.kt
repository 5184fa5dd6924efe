// Stand-in for Unity Ads' native token types (Unity Ads is not used): a token listener and the store of the current token.
package com.unity3d.services.ads.token

interface INativeTokenGeneratorListener {
    fun onReady(token: String)
}

object InMemoryTokenStorage {
    /** The native token last stored. */
    var token: String? = null
        private set

    @JvmStatic
    fun a(token: String) {
        this.token = token
    }
}
