package common

import admodel.NativeAdWrapper

/** The native ad last shown in the download dialog, reused by the next one. */
object AdsCache {
    var nativeAd: NativeAdWrapper? = null
}
