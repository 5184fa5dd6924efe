package com.tools.animation.batterycharging.chargingeffect.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The charging-animation service that the settings switch starts and stops; it offers no binding.
 */
class BatteryService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
