// Stand-in for Firebase Remote Config's fetch handler (Firebase is not used): its fetch-response value.
package com.google.firebase.remoteconfig.internal

class a_2 {
    /** A fetch response: when it was fetched and the values it brought. */
    class a_3(val fetchTimeMillis: Long, val values: Map<String, String>)
}
