package androidx.core.view

import charging.ui.ChargingDownloadDialog

/** R8's merged runnable: [kind] picks the body; 16 dismisses the download dialog it holds. */
class DismissRunnable(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            16 -> (target as ChargingDownloadDialog).dismiss()
        }
    }
}
