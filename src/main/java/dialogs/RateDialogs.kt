/*
 * Builds two small dialogs in code from the private row and column helpers, which make centred
 * text rows and stack them vertically.
 */
package dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tools.animation.batterycharging.chargingeffect.R
import extensions.setOnClick

/** Asks for a rating of one to five stars, hands the stars to [callback], then closes. */
class RateDialog(activity: Activity, private val callback: (Int) -> Unit) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val stars = LinearLayout(context)
        // Each button captures its own count, so tapping the third one passes 3 to callback before
        // the dialog closes.
        for (count in 1..5) {
            // Width 0 with weight 1 gives the five buttons equal shares of the row; the stars
            // layout keeps LinearLayout's default horizontal orientation.
            stars.addView(row("$count ★").apply {
                setOnClick {
                    callback(count)
                    dismiss()
                }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        setContentView(column(row(context.getString(R.string.rate_title)), stars))
    }
}

/** Tells that the app is already rated; Close closes it. */
class RatedDialog(activity: Activity) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Close only dismisses the dialog; no callback runs.
        val close = row(context.getString(R.string.close)).apply { setOnClick { dismiss() } }
        setContentView(column(row(context.getString(R.string.rated)), close))
    }
}

private fun Dialog.row(text: String) = TextView(context).apply {
    this.text = text
    textSize = 18f
    gravity = Gravity.CENTER
    // The padding is 24 pixels on each side, not scaled by screen density.
    setPadding(24, 24, 24, 24)
}

/**
 * Rows are added in argument order, top to bottom.
 */
private fun Dialog.column(vararg rows: View) = LinearLayout(context).apply {
    orientation = LinearLayout.VERTICAL
    rows.forEach { addView(it) }
}
