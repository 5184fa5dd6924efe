package com.tools.animation.batterycharging.chargingeffect.app

import android.app.Application
import android.preference.PreferenceManager
import androidx.lifecycle.MutableLiveData
import prefs.PrefsHelper

/** The application; its companion carries app-wide events to the screens that observe them. */
class GlobalApp : Application() {
    override fun onCreate() {
        super.onCreate()
        PrefsHelper.instance = PreferenceManager.getDefaultSharedPreferences(this)
    }

    companion object {
        /** Set to true each time a download finishes. */
        val downloadCompleted = MutableLiveData<Boolean>()

        /** Set to true when the main screen should offer the in-app purchase. */
        val isShowIap = MutableLiveData<Boolean>()
    }
}
