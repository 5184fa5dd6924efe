/*
 * Shows an Allow button that opens the system overlay-permission screen for this package. The
 * result of that screen comes back to a StateCallbacks of kind 0 that is registered with this
 * activity.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.permision

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.core.state.StateCallbacks
import com.tools.animation.batterycharging.chargingeffect.R
import databinding.ActivityPermissionBinding
import extensions.setOnClick
import ui.BaseActivity

/**
 * Asks for the display-over-other-apps permission; once the settings screen grants it, the main screen opens.
 */
class PermissionActivity : BaseActivity<ActivityPermissionBinding>() {
    /**
     * registerForActivityResult must be called before the activity starts, so the launcher is
     * created as a field at construction.
     */
    @Suppress("UNCHECKED_CAST")
    private val overlaySettings = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        StateCallbacks(this, 0) as ActivityResultCallback<ActivityResult>
    )

    override fun getLayoutId() = R.layout.activity_permission

    override fun initView() {}

    override fun setupClickListeners() {
        mBinding.btnAllow.setOnClick {
            // The package: URI opens the settings screen at this app's entry instead of the full
            // list of apps.
            overlaySettings.launch(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
        }
    }
}
