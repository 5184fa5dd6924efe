package com.tools.animation.batterycharging.chargingeffect.ui.component.main

import androidx.fragment.app.FragmentActivity

/**
 * The launcher: hosts the main screen's fragments.
 */
class MainActivity : FragmentActivity()
