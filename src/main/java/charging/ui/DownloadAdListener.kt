/*
 * Empties the dialog's ad container whether the native ad loads or fails, and stores a shown ad in
 * AdsHolder, where later dialogs reuse it.
 */
package charging.ui

import admodel.NativeAdWrapper
import ads.AdCallback
import config.AdsHolder

class DownloadAdListener(val dialog: ChargingDownloadDialog) : AdCallback() {
    override fun onAdLoaded() {
        dialog.binding.adContainer.removeAllViews()
    }

    override fun onAdFailed() {
        dialog.binding.adContainer.removeAllViews()
    }

    override fun onAdShown(nativeAd: NativeAdWrapper?) {
        AdsHolder.nativeAd = nativeAd
    }
}
