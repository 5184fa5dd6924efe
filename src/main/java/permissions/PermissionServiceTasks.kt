package permissions

import android.content.Intent
import android.provider.Settings
import androidx.activity.DispatchRunnable
import com.tools.animation.batterycharging.chargingeffect.service.PermissionService
import com.tools.animation.batterycharging.chargingeffect.ui.component.main.MainActivity

object PermissionServiceTasks {
    /** How long the service waits before it checks the overlay permission again. */
    const val CHECK_DELAY_MS = 1000L

    /**
     * One polling tick: once the overlay permission is granted, opens the app and stops [service]; until then,
     * checks again after [CHECK_DELAY_MS].
     */
    @JvmStatic
    fun process(service: PermissionService) {
        if (Settings.canDrawOverlays(service)) {
            service.startActivity(Intent(service, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            service.stopSelf()
        } else {
            service.handler.postDelayed(DispatchRunnable(service, 15), CHECK_DELAY_MS)
        }
    }
}
