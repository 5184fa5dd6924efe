package com.tools.animation.batterycharging.chargingeffect.ui.component.main

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import settings.ui.SettingsFragment

/**
 * The launcher: hosts the main screen's fragments.
 */
class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, SettingsFragment()).commit()
        }
    }
}
