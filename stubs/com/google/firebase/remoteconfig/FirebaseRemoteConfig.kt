// Stand-in for Firebase Remote Config (Firebase is not used): a key-to-value store whose fetch serves no remote values.
package com.google.firebase.remoteconfig

import android.os.Handler
import android.os.Looper

class FirebaseRemoteConfig {
    private val defaults = HashMap<String, Any>()

    fun setDefaults(values: Map<String, Any>) {
        defaults.putAll(values)
    }

    /** Fetches (no server answers, so nothing new arrives), activates, then reports on the main thread. */
    fun fetchAndActivate(onComplete: (Boolean) -> Unit) {
        Handler(Looper.getMainLooper()).post { onComplete(false) }
    }

    /** The value of [key] as a Boolean; false when it has none. */
    fun c(key: String): Boolean = defaults[key] as? Boolean ?: false

    /** The value of [key] as a Long; 0 when it has none. */
    fun d(key: String): Long = (defaults[key] as? Number)?.toLong() ?: 0L
}
