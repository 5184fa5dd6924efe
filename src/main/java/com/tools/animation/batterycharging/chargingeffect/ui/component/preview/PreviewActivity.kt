package com.tools.animation.batterycharging.chargingeffect.ui.component.preview

import android.app.Activity
import android.content.Intent

/** The preview of an applied theme; closing it hands back RESULT_OK with "isShowIap". */
class PreviewActivity : Activity() {
    override fun finish() {
        setResult(RESULT_OK, Intent().putExtra("isShowIap", true))
        super.finish()
    }
}
