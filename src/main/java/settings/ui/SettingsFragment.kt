/*
 * Settings screen fragment that shows the stored notification delay, wires each settings row to an
 * action, and keeps the service switch and language label current. initViews reads the
 * "time_delay" preference and formats it as whole seconds. setupClickListeners opens other
 * screens, composes a support email, shares the app, shows one of two rating dialogs, and drives a
 * duration popup whose choices are passed to setTimeDelay. The arrow icon on tvDuration always
 * mirrors the popup's visibility, so every handler that opens or closes the popup also swaps the
 * icon. onResume runs on each return to the screen and sets the switch from the running-service
 * list and the label from the language preference.
 */
package settings.ui

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.preference.PreferenceManager
import android.view.WindowManager
import androidx.core.os.bundleOf
import base.BaseBindingFragment
import com.tools.animation.batterycharging.chargingeffect.R
import com.tools.animation.batterycharging.chargingeffect.service.BatteryService
import com.tools.animation.batterycharging.chargingeffect.ui.component.device.DeviceActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.language.LanguageActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.policy.PolicyActivity
import databinding.FragmentSettingsBinding
import dialogs.RateDialog
import dialogs.RatedDialog
import extensions.hide
import extensions.isVisible
import extensions.setOnClick
import extensions.show
import mailing.sendEmail
import rating.RateCallback
import state.AppFlags
import toast.ToastHelper.showToast

class SettingsFragment : BaseBindingFragment<FragmentSettingsBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_settings
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // The delay is stored in milliseconds and defaults to 15000 when unset. Integer division
        // drops any remainder, so 15000 shows "15s" and 7500 would show "7s".
        val timeDelay = prefs.getLong("time_delay", 15000)
        val delay = (timeDelay / 1000).toString() + "s"
        binding.tvDuration.text = delay

        // The popup may already be open when views are rebuilt, so the arrow is set from its
        // current visibility: up when shown, down when hidden.
        if (binding.popupDurations.isVisible) {
            binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)
        } else {
            binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setupClickListeners() {
        binding.switchService.setOnCheckedChangeListener(ServiceSwitchListener(this))
        binding.lnDevice.setOnClick { openActivity(DeviceActivity::class.java, null) }
        binding.lnLanguage.setOnClick {
            // LanguageActivity receives KEY_SETTING = true in its extras.
            openActivity(LanguageActivity::class.java, bundleOf(Pair("KEY_SETTING", true)))
        }
        binding.lnHelp.setOnClick {
            val ctx = requireContext()
            try {
                // The email subject is formatted from the app name and the package name.
                val title = ctx.getString(R.string.email_title, ctx.getString(R.string.app_name), ctx.packageName)
                val deviceInfo = Build.MODEL
                val androidVersion = Build.VERSION.SDK_INT.toString()
                val appName = ctx.getString(R.string.app_name)
                val appLine = ctx.getString(R.string.sp, appName)
                val deviceLine = ctx.getString(R.string.pr, deviceInfo, "1.4.8", androidVersion)
                // The body opens with four blank lines, then the app line and the device line
                // (model, a fixed version string, SDK level), each placed after a dashed
                // separator.
                var info = "\n\n\n\n"
                info += "-------------------------------\n"
                info += appLine
                info += "\n-------------------------------\n"
                info += deviceLine
                val address = "support@mail.example"
                sendEmail(ctx, title, info, arrayOf(address))
            } catch (e: Exception) {
                showToast(ctx, ctx.getString(R.string.no_support))
                e.printStackTrace()
            }
        }
        binding.lnShare.setOnClick {
            val ctx = requireContext()
            try {
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                val appName = ctx.getString(R.string.app_name)
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, appName)
                val linkGp = "\nhttps://play.google.com/store/apps/details?id=com.tools.animation.batterycharging.chargingeffect"
                val shareText = ctx.getString(R.string.app_name) + "\n" + ctx.getString(R.string.mas)
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText + linkGp)
                // Handler() binds to the looper of the calling thread, here the main thread of the
                // click. The share chooser starts 250 ms later, and a failure such as no app
                // handling ACTION_SEND is caught inside the delayed block.
                val handler = Handler()
                handler.postDelayed({
                    try {
                        ctx.startActivity(sendIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, 250)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.lnPolicy.setOnClick {
            openActivity(PolicyActivity::class.java, null)
        }
        binding.lnRateUs.setOnClick {
            val ctx = requireContext()
            // The boolean "rated" in the private "data" preferences picks the dialog: true shows
            // RatedDialog, false or missing shows RateDialog.
            if (ctx.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("rated", false)) {
                val dialog = RatedDialog(requireActivity())
                dialog.show()
            } else {
                val hostActivity = requireActivity()
                val dialog: Dialog = RateDialog(hostActivity, RateCallback(hostActivity))
                try {
                    dialog.show()
                } catch (e: WindowManager.BadTokenException) {
                    e.printStackTrace()
                }
                // AppFlags.active is cleared whenever this branch runs, even if show() threw.
                AppFlags.active = false
            }
        }

        binding.lnDurations.setOnClick {
            // Tapping the row toggles the popup, flipping the arrow to match.
            if (binding.popupDurations.isVisible) {
                binding.popupDurations.hide()
                binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
            } else {
                binding.popupDurations.show()
                binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)
            }
        }

        // Each duration choice sets the label, closes the popup, resets the arrow to down and
        // passes milliseconds to setTimeDelay. The label equals the milliseconds divided by 1000,
        // so initViews produces the same text on the next visit.
        binding.tv5s.setOnClick {
            binding.tvDuration.text = "5s"
            binding.popupDurations.hide()
            binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)

            setTimeDelay(5000)
        }

        binding.tv7s.setOnClick {
            binding.tvDuration.text = "7s"
            binding.popupDurations.hide()
            binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)

            setTimeDelay(7000)
        }

        binding.tv10s.setOnClick {
            binding.tvDuration.text = "10s"
            binding.popupDurations.hide()
            binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)

            setTimeDelay(10000)
        }

        binding.tv12s.setOnClick {
            binding.tvDuration.text = "12s"
            binding.popupDurations.hide()
            binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)

            setTimeDelay(12000)
        }

        binding.tv15s.setOnClick {
            binding.tvDuration.text = "15s"
            binding.popupDurations.hide()
            binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)

            setTimeDelay(15000)
        }
    }

    override fun onResume() {
        super.onResume()

        // The switch reflects whether BatteryService is currently running
        val ctx = requireContext()
        val am = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var isMyServiceRunning = false
        // Int.MAX_VALUE asks for the whole list. A match is by fully qualified class name, and the
        // loop stops at the first one.
        for (service in am.getRunningServices(Int.MAX_VALUE)) {
            if (BatteryService::class.java.name == service.service.className) {
                isMyServiceRunning = true
                break
            }
        }
        // Setting isChecked here fires the listener set on switchService whenever the value
        // actually changes.
        binding.switchService.isChecked = isMyServiceRunning

        val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Shows the stored language name, or "English" when none has been saved.
        val language = prefs.getString("VALUE_LANGUAGE", "English")
        binding.tvLanguage.text = language
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
