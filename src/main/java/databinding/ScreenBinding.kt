/*
 * Binds a list screen's root, its swipe-to-refresh layout and its content view by id, and fails at
 * bind time if any of them is missing.
 */
package databinding

import android.view.View
import androidx.core.view.ViewCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tools.animation.batterycharging.chargingeffect.R

class ScreenBinding(val root: View, val swipeRefresh: SwipeRefreshLayout, val content: View) {
    companion object {
        @JvmStatic
        fun bind(view: View): ScreenBinding = ScreenBinding(
            view, ViewCompat.requireViewById(view, R.id.swipe_refresh), ViewCompat.requireViewById(view, R.id.content)
        )
    }
}
