/*
 * Binds the change-setting dialog's Settings and Cancel labels by id, and fails at bind time if
 * either is missing.
 */
package databinding

import android.view.View
import android.widget.TextView
import com.tools.animation.batterycharging.chargingeffect.R

/** The views of item_dialog_change_setting. */
class ItemDialogChangeSettingBinding(val root: View, val tvSettings: TextView, val tvCancel: TextView) {
    companion object {
        /**
         * Static so that bindingOf's reflective lookup finds it.
         */
        @JvmStatic
        fun bind(view: View): ItemDialogChangeSettingBinding =
            ItemDialogChangeSettingBinding(view, view.requireViewById<TextView>(R.id.tv_settings), view.requireViewById<TextView>(R.id.tv_cancel))
    }
}
