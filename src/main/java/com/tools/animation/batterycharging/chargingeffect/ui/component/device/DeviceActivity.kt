/*
 * Declares an activity that adds nothing to the platform Activity.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.device

import android.app.Activity

class DeviceActivity : Activity()
