package screens

import androidx.core.view.inputmethod.InputCallbacks
import base.BaseBindingFragment
import com.tools.animation.batterycharging.chargingeffect.R
import databinding.ScreenBinding

/**
 * A list under pull-to-refresh; the pull starts only once the list is scrolled to its top.
 */
open class ListScreen : BaseBindingFragment<ScreenBinding>() {
    override fun getLayoutId() = R.layout.screen

    override fun initViews() {
        binding.swipeRefresh.setOnChildScrollUpCallback(InputCallbacks(this, 0))
    }

    override fun setupClickListeners() {}
}
