package config

import admodel.InterstitialAdWrapper
import admodel.NativeAdWrapper
import ads.AdsManager
import android.app.Activity
import billing.PurchaseManager

/** The app's ad cache: the native ad last shown (reused by the next screen or dialog) and the loaded interstitial. */
object AdsHolder {
    var nativeAd: NativeAdWrapper? = null
    var interstitialAd: InterstitialAdWrapper? = null

    /** Starts loading the interstitial for [activity] when it is enabled, nothing is purchased and none is loaded. */
    fun register(activity: Activity) {
        if (isInterstitialEnabled() && !PurchaseManager.getInstance().isPurchased && interstitialAd == null) {
            AdsManager.getInstance().loadInterstitialAd(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID") { interstitialAd = it }
        }
    }

    /** The remote "inter_apply" flag; false until remote config is fetched. */
    fun isInterstitialEnabled(): Boolean = RemoteConfigHelper.isFetched && RemoteConfigHelper.remoteConfig.c("inter_apply")
}
