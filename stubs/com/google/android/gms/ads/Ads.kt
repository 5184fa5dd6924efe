// Stand-in for Google Mobile Ads' callback and value types (Google Mobile Ads is not used).
package com.google.android.gms.ads

open class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
}

class AdValue

interface OnPaidEventListener {
    fun onPaidEvent(value: AdValue)
}
