// Stand-in for Mintegral's SDK controller (Mintegral is not used): holds the app Context the SDK was started with.
package com.mbridge.msdk.foundation.controller

import android.content.Context

class a_2 private constructor() {
    private var context: Context? = null

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun f(): Context = checkNotNull(context) { "the SDK was not started" }

    companion object {
        private val instance = a_2()

        @JvmStatic
        fun d(): a_2 = instance
    }
}
