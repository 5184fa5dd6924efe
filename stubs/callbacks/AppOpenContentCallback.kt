// Stand-in for the ad wrapper's app-open content callback (ads are not served): keeps the manager's showing state and asks for the next ad.
package callbacks

import com.ads.gam.admob.AppOpenManager
import com.google.android.gms.ads.FullScreenContentCallback

class AppOpenContentCallback(private val manager: AppOpenManager) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        manager.isShowingAd = true
    }

    override fun onAdDismissedFullScreenContent() {
        manager.d = null
        manager.isShowingAd = false
        manager.fetchAd()
    }
}
