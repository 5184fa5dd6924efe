// Stand-in for the ad wrapper's app-open content callback (ads are not served): marks the manager as showing an ad.
package callbacks

import com.ads.gam.admob.AppOpenManager
import com.google.android.gms.ads.FullScreenContentCallback

class AppOpenContentCallback(private val manager: AppOpenManager) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        manager.isShowingAd = true
    }
}
