/*
 * An empty activity: it adds nothing to Activity's own behaviour.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.policy

import android.app.Activity

class PolicyActivity : Activity()
