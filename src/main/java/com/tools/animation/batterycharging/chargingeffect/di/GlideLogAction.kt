/*
 * Logger passed to OkHttpDns that sends each message to logcat under the tag OkHttpDns.
 */
package com.tools.animation.batterycharging.chargingeffect.di

import android.util.Log

object GlideLogAction : (String) -> Unit  {
    override fun invoke(message: String) {
        Log.d("OkHttpDns", "GlideModuleOkHttp -> $message")
    }
}
