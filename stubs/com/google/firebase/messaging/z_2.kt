// Stand-in for Firebase Messaging's preference-backed queue (Firebase is not used): the queue and where it is written.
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
}
