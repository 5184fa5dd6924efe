/*
 * Extends ListScreen. It sets a StateCallbacks of kind 0 as the pull-to-refresh listener, shows
 * the model's animations in the list and stops the spinner on each update, then asks the model to
 * load.
 */
package home

import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.constraintlayout.core.state.StateCallbacks
import androidx.lifecycle.ViewModelProvider
import com.tools.animation.batterycharging.chargingeffect.ui.component.main.tabs.home.HomeViewModel
import screens.ListScreen

/**
 * The home screen: the downloaded animations, reloaded by pull to refresh.
 */
class HomeFragment : ListScreen() {
    /**
     * The provider is scoped to this fragment, so every call returns the same HomeViewModel.
     */
    fun obtainViewModel(): HomeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

    override fun initViews() {
        super.initViews()
        binding.swipeRefresh.setOnRefreshListener(StateCallbacks(this, 0))
        // binding.content must be a ListView. Because the observer is tied to the view's
        // lifecycle, it stops when the view is destroyed.
        obtainViewModel().animations.observe(viewLifecycleOwner) {
            (binding.content as ListView).adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, it)
            binding.swipeRefresh.isRefreshing = false
        }
        obtainViewModel().load()
    }
}
