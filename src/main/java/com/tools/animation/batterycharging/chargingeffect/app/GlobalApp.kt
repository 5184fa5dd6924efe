package com.tools.animation.batterycharging.chargingeffect.app

import android.app.Application
import androidx.lifecycle.MutableLiveData

/** The application; its companion carries app-wide events to the screens that observe them. */
class GlobalApp : Application() {
    companion object {
        /** Set to true each time a download finishes. */
        val downloadCompleted = MutableLiveData<Boolean>()

        /** Set to true when the main screen should offer the in-app purchase. */
        val isShowIap = MutableLiveData<Boolean>()
    }
}
