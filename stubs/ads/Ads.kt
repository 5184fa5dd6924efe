// Stand-in for the ad SDK wrapper's manager and callback (no ad SDK is used): no ad is ever served, so every load fails.
package ads

import admodel.NativeAdWrapper
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.facebook.shimmer.ShimmerFrameLayout

class AdsManager private constructor() {
    /** Stops the loading placeholder and reports the failed load on the main thread: there is no ad to serve. */
    fun loadNativeAd(
        activity: Activity,
        adUnitId: String,
        layoutId: Int,
        container: ViewGroup,
        shimmer: ShimmerFrameLayout,
        callback: AdCallback,
    ) {
        shimmer.stopShimmer()
        shimmer.visibility = View.GONE
        Handler(Looper.getMainLooper()).post { callback.onAdFailed() }
    }

    /** Stops the loading placeholder; the ad itself is not shown, as no ad SDK is there to draw it. */
    fun showNativeAd(activity: Activity, nativeAd: NativeAdWrapper?, container: ViewGroup, shimmer: ShimmerFrameLayout) {
        shimmer.stopShimmer()
        shimmer.visibility = View.GONE
    }

    companion object {
        private val instance = AdsManager()

        @JvmStatic
        fun getInstance(): AdsManager = instance
    }
}

/** What an ad request reports back. */
open class AdCallback {
    open fun onAdLoaded() {}

    open fun onAdFailed() {}

    open fun onAdShown(nativeAd: NativeAdWrapper?) {}
}
