/*
 * Holds typed views of the settings layout: the service switch, the duration row with its popup of
 * five choices, and the language, device, help, share, policy and rate rows.
 */
package databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.tools.animation.batterycharging.chargingeffect.R

/** View binding of layout/fragment_settings. */
class FragmentSettingsBinding(
    val root: View,
    val switchService: Switch,
    val lnDurations: LinearLayout,
    val tvDuration: TextView,
    val popupDurations: LinearLayout,
    val tv5s: TextView,
    val tv7s: TextView,
    val tv10s: TextView,
    val tv12s: TextView,
    val tv15s: TextView,
    val lnLanguage: LinearLayout,
    val tvLanguage: TextView,
    val lnDevice: TextView,
    val lnHelp: TextView,
    val lnShare: TextView,
    val lnPolicy: TextView,
    val lnRateUs: TextView,
) {
    companion object {
        /**
         * bind is static so that bindingOf can find it by reflection. Each lookup uses
         * findViewById with !!, so a missing id throws NullPointerException, without naming the
         * id. A view of another type fails with ClassCastException when it is passed to the
         * constructor.
         */
        @JvmStatic
        fun bind(view: View): FragmentSettingsBinding = FragmentSettingsBinding(
            view,
            view.findViewById<Switch>(R.id.switch_service)!!,
            view.findViewById<LinearLayout>(R.id.ln_durations)!!,
            view.findViewById<TextView>(R.id.tv_duration)!!,
            view.findViewById<LinearLayout>(R.id.popup_durations)!!,
            view.findViewById<TextView>(R.id.tv_5s)!!,
            view.findViewById<TextView>(R.id.tv_7s)!!,
            view.findViewById<TextView>(R.id.tv_10s)!!,
            view.findViewById<TextView>(R.id.tv_12s)!!,
            view.findViewById<TextView>(R.id.tv_15s)!!,
            view.findViewById<LinearLayout>(R.id.ln_language)!!,
            view.findViewById<TextView>(R.id.tv_language)!!,
            view.findViewById<TextView>(R.id.ln_device)!!,
            view.findViewById<TextView>(R.id.ln_help)!!,
            view.findViewById<TextView>(R.id.ln_share)!!,
            view.findViewById<TextView>(R.id.ln_policy)!!,
            view.findViewById<TextView>(R.id.ln_rate_us)!!,
        )
    }
}
