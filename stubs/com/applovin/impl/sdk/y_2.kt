// Stand-in for AppLovin's SDK logger (AppLovin is not used): error-logs through android.util.Log and keeps the last message.
package com.applovin.impl.sdk

import android.util.Log

class y_2 {
    var lastMessage: String? = null
        private set

    fun b(tag: String?, msg: String) {
        lastMessage = msg
        Log.e(tag ?: "AppLovinSdk", msg)
    }
}
