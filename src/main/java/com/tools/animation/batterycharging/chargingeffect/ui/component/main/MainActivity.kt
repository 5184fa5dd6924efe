/*
 * Sets the main layout and, on a fresh start only, puts the two fragments into their slots in a
 * single transaction.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.main

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.tools.animation.batterycharging.chargingeffect.R
import home.HomeFragment
import settings.ui.SettingsFragment

/**
 * The launcher: hosts the main screen's fragments, the home screen above the settings.
 */
class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // On recreation the fragment manager restores both fragments itself, so they are added
        // only when there is no saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.home_slot, HomeFragment())
                .replace(R.id.settings_slot, SettingsFragment()).commit()
        }
    }
}
