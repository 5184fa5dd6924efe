package dialog

import android.app.AlertDialog
import android.content.Context
import com.tools.animation.batterycharging.chargingeffect.R

/** Asks to watch ads to unlock a premium theme; each button runs its action, then the dialog closes. */
class UnlockDialog(context: Context, message: String, onWatchAd: () -> Unit, onCancel: () -> Unit) : AlertDialog(context) {
    init {
        setMessage(message)
        setButton(BUTTON_POSITIVE, context.getString(R.string.watch_ad)) { _, _ -> onWatchAd() }
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { _, _ -> onCancel() }
    }
}

/** Tells that there is no internet connection; its only button runs [onAction]. */
class NetworkDialog(context: Context, onAction: () -> Unit) : AlertDialog(context) {
    init {
        setMessage(context.getString(R.string.no_internet))
        setButton(BUTTON_POSITIVE, context.getString(R.string.close)) { _, _ -> onAction() }
        setCancelable(false)
    }
}
