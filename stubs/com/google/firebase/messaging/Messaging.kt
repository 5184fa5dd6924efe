// Stand-in for Firebase Messaging (Firebase is not used): the stored topic queue, the auto-init flag and the topic sync.
package com.google.firebase.messaging

import android.content.SharedPreferences
import java.util.ArrayDeque

class z_2(
    @JvmField val a: SharedPreferences,
    @JvmField val b: String,
    @JvmField val c: String
) {
    @JvmField
    val d = ArrayDeque<String>()

    /** The next pending topic operation, or null. */
    fun a(): String? = synchronized(d) { d.peek() }
}

class FirebaseMessaging(var autoInitEnabled: Boolean) {
    fun e() = autoInitEnabled
}

/** The topic subscriber: [g] is true while a sync is scheduled or running. */
class f0_2(@JvmField val h: z_2) {
    @JvmField
    var g = false

    fun h(delaySeconds: Long) {
        synchronized(this) { g = true }
    }
}
