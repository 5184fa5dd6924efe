// Stand-in for Firebase Performance's start-time provider (Firebase is not used): the time at which this class was loaded.
package com.google.firebase.perf.provider

import android.os.SystemClock
import timing.Timestamp

object FirebasePerfProvider {
    private val appStartTime = Timestamp(System.currentTimeMillis() * 1000, SystemClock.elapsedRealtimeNanos() / 1000)

    @JvmStatic
    fun getAppStartTime(): Timestamp = appStartTime
}
