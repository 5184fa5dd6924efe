package ui

import admodel.NativeAdWrapper
import ads.AdCallback
import ads.AdsManager
import android.os.BatteryManager
import com.tools.animation.batterycharging.chargingeffect.R
import com.tools.animation.batterycharging.chargingeffect.models.PhotoModel
import com.tools.animation.batterycharging.chargingeffect.ui.component.apply.ApplyBatteryActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.preview.PreviewActivity
import config.AdsHolder
import r6.z0_2
import toast.ToastHelper

/** Every second while the screen is open: shows the network dialog while offline and closes it once back online. */
class ApplyDelayedTask(val activity: ApplyBatteryActivity) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        val online = z0_2.F(activity)
        if (!online && !activity.dialogNetwork.isShowing) activity.dialogNetwork.show()
        if (online && activity.dialogNetwork.isShowing) activity.dialogNetwork.dismiss()
        activity.mainHandler.postDelayed(this, 1000)
    }
}

/** Every second until the screen goes: the battery level in tvPercent. */
class BatteryLevelTask(val batteryManager: BatteryManager, val activity: ApplyBatteryActivity) : Runnable {
    override fun run() {
        if (activity.isFinishing || activity.isDestroyed) return
        val level = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        activity.mBinding.tvPercent.text = "$level%"
        activity.handler.postDelayed(this, 1000)
    }
}

/** Keeps a shown native ad for reuse; a failed load empties the ad frame (its placeholder goes). */
class NativeAdCallback(val activity: ApplyBatteryActivity) : AdCallback() {
    override fun onAdFailed() {
        activity.mBinding.frAds.removeAllViews()
    }

    override fun onAdShown(nativeAd: NativeAdWrapper?) {
        AdsHolder.nativeAd = nativeAd
    }
}

/** After the interstitial, shown or not, the preview of a local video opens. */
class PreviewAdCallback(val activity: ApplyBatteryActivity) : AdCallback() {
    override fun onAdClosed() {
        activity.openActivity(PreviewActivity::class.java, null)
    }

    override fun onAdFailed() = onAdClosed()
}

/** After the interstitial, shown or not, the preview of the applied theme opens for request 2222. */
class ApplyAdCallback(val activity: ApplyBatteryActivity) : AdCallback() {
    override fun onAdClosed() {
        activity.openActivityForResult(2222, PreviewActivity::class.java, null)
    }

    override fun onAdFailed() = onAdClosed()
}

/** "Watch ad": each rewarded ad watched counts; after [requiredCount] of them the theme is unlocked and applied. */
class RewardUnlockCallback(val activity: ApplyBatteryActivity, val requiredCount: Int, val model: PhotoModel) : () -> Unit {
    override fun invoke() {
        AdsManager.getInstance().showRewardedAd(activity, "YOUR_REWARDED_AD_UNIT_ID", object : AdCallback() {
            override fun onUserEarnedReward() {
                activity.attemptCount++
                if (activity.attemptCount >= requiredCount) {
                    activity.attemptCount = 0
                    activity.unlockAndApply(model)
                }
            }

            override fun onAdFailed() {
                ToastHelper.showToastRes(activity, R.string.error_try_again)
            }
        })
    }
}

/** "Cancel": nothing is unlocked. */
class RewardCancelCallback(val activity: ApplyBatteryActivity) : () -> Unit {
    override fun invoke() {}
}
