package com.tools.animation.batterycharging.chargingeffect.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.activity.DispatchRunnable

/**
 * Waits in the background for the overlay permission: each tick is a [DispatchRunnable] of type 15.
 */
class PermissionService : Service() {
    val handler = Handler(Looper.getMainLooper())

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        handler.post(DispatchRunnable(this, 15))
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
