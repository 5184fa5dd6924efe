// Stand-in for AppLovin's ByteDance mediation adapter (AppLovin is not used): logs through android.util.Log.
package com.applovin.mediation.adapters

import android.util.Log

class ByteDanceMediationAdapter {
    fun log(msg: String) {
        Log.d("ByteDanceMediationAdapter", msg)
    }
}
