// Stand-in for the ad SDK wrapper's manager and callback (no ad SDK is used): no ad is ever served, so every load and show fails.
package ads

import admodel.InterstitialAdWrapper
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

    /** Reports on the main thread that no interstitial loaded. */
    fun loadInterstitialAd(activity: Activity, adUnitId: String, onLoaded: (InterstitialAdWrapper?) -> Unit) {
        Handler(Looper.getMainLooper()).post { onLoaded(null) }
    }

    /** Closes a loaded, not yet shown interstitial; with none, reports failure, so the caller's fallback runs. */
    fun showInterstitialAd(activity: Activity, ad: InterstitialAdWrapper?, callback: AdCallback) {
        Handler(Looper.getMainLooper()).post {
            if (ad != null && ad.a()) {
                ad.ready = false
                callback.onAdClosed()
            } else {
                callback.onAdFailed()
            }
        }
    }

    /** Reports on the main thread that no rewarded ad is available. */
    fun showRewardedAd(activity: Activity, adUnitId: String, callback: AdCallback) {
        Handler(Looper.getMainLooper()).post { callback.onAdFailed() }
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

    open fun onAdClosed() {}

    open fun onUserEarnedReward() {}
}
