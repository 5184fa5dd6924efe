package com.tools.animation.batterycharging.chargingeffect.ui.component.apply

import android.view.View

/** Takes the picked colour as six hex digits (no '#') and shows it on the battery level. */
class ColorPickCallback(val activity: ApplyBatteryActivity) : (Int) -> Unit {
    override fun invoke(color: Int) {
        activity.colorCode = String.format("%06X", 0xFFFFFF and color)
        activity.mBinding.tvPercent.setTextColor(color)
    }
}

/** Shows Apply again once the colour picker has closed. */
class ColorCloseCallback(val activity: ApplyBatteryActivity) : () -> Unit {
    override fun invoke() {
        activity.mBinding.tvApply.visibility = View.VISIBLE
    }
}
