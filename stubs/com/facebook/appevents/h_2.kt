// Stand-in for a Facebook SDK app-events task (the Facebook SDK is not used): records that it ran.
package com.facebook.appevents

class h_2(val kind: Int) : Runnable {
    @Volatile
    var ran = false

    override fun run() {
        ran = true
    }
}
