/*
 * Shows a non-cancelable dialog with two buttons: tvSettings runs onSettingsClick and then
 * dismisses, while tvCancel only dismisses. Back presses and outside taps do nothing, because
 * initView calls setCancelable(false).
 */
package charging.ui

import android.content.Context

import base.BaseDialog
import com.tools.animation.batterycharging.chargingeffect.R
import databinding.ItemDialogChangeSettingBinding
import extensions.setOnClick

class SettingsDialog(
    context: Context,
    val onSettingsClick: () -> Unit
) : BaseDialog<ItemDialogChangeSettingBinding>(context) {
    override fun getLayoutId(): Int = R.layout.item_dialog_change_setting

    override fun initView() {
        setCancelable(false)
    }

    override fun bindButtons() {
        binding.tvSettings.setOnClick {
            onSettingsClick()
            dismiss()
        }
        binding.tvCancel.setOnClick {
            dismiss()
        }
    }
}
