// Stand-in for Google Mobile Ads' AppOpenAd (Google Mobile Ads is not used): no ad is loaded, so one exists only where a test makes it.
package com.google.android.gms.ads.appopen

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback

class AppOpenAd {
    private var fullScreenContentCallback: FullScreenContentCallback? = null
    var shownIn: Activity? = null
        private set

    fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {
        fullScreenContentCallback = callback
    }

    /** Records the activity and reports the ad as showing. */
    fun show(activity: Activity?) {
        shownIn = activity
        fullScreenContentCallback?.onAdShowedFullScreenContent()
    }
}
