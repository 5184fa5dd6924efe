/*
 * Declares an activity that adds nothing to the platform Activity.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.language

import android.app.Activity

class LanguageActivity : Activity()
