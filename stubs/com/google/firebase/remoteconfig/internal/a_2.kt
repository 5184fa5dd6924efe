// Stand-in for Firebase Remote Config's fetch handler (Firebase is not used): its fetch-response value.
package com.google.firebase.remoteconfig.internal

class a_2 {
    /** A fetch response. */
    class a_3
}
