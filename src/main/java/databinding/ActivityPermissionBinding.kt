/*
 * Binds the permission screen's root and its Allow button by id.
 */
package databinding

import android.view.View
import android.widget.Button
import androidx.core.view.ViewCompat
import com.tools.animation.batterycharging.chargingeffect.R

class ActivityPermissionBinding(val root: View, val btnAllow: Button) {
    companion object {
        /**
         * ViewCompat.requireViewById also works below API 28 and throws when the id is absent.
         */
        @JvmStatic
        fun bind(view: View): ActivityPermissionBinding =
            ActivityPermissionBinding(view, ViewCompat.requireViewById(view, R.id.btn_allow))
    }
}
