package settings.ui

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.widget.CompoundButton
import com.tools.animation.batterycharging.chargingeffect.service.BatteryService

/**
 * Starts BatteryService when the switch is checked and it is not running yet, and stops it when unchecked. It does
 * nothing more when the switch only follows the service's state (onResume sets isChecked).
 */
class ServiceSwitchListener(private val fragment: SettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val ctx = fragment.context ?: return
        val intent = Intent(ctx, BatteryService::class.java)
        if (!isChecked) {
            ctx.stopService(intent)
        } else if (!isRunning(ctx)) {
            ctx.startService(intent)
        }
    }

    private fun isRunning(ctx: Context): Boolean {
        val am = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return am.getRunningServices(Int.MAX_VALUE).any { it.service.className == BatteryService::class.java.name }
    }
}

/** Saves the charging animation's duration, in milliseconds, where initViews reads it. */
internal fun SettingsFragment.setTimeDelay(ms: Long) {
    PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putLong("time_delay", ms).apply()
}
