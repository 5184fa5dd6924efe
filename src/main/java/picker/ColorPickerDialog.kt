/*
 * Builds a dialog of seven equal colour swatches in a grey strip. A tap reports the colour and
 * then dismisses the dialog, and the dismiss listener runs onClose.
 */
package picker

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout

/** A palette of colours: a tap picks one and closes the dialog; every way of closing calls onClose. */
class ColorPickerDialog(context: Context, onColorPicked: (Int) -> Unit, onClose: () -> Unit) : Dialog(context) {
    val palette = LinearLayout(context)

    init {
        // This is 48 dp in pixels: at density 2.0 each swatch is 96 px tall and the padding is 16
        // px.
        val size = (48 * context.resources.displayMetrics.density).toInt()
        palette.setBackgroundColor(Color.GRAY)
        palette.setPadding(size / 6, size / 6, size / 6, size / 6)
        for (color in intArrayOf(Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA)) {
            // A width of 0 with weight 1 splits the strip's width evenly among the seven swatches.
            palette.addView(View(context).apply {
                setBackgroundColor(color)
                setOnClickListener {
                    onColorPicked(color)
                    dismiss()
                }
            }, LinearLayout.LayoutParams(0, size, 1f))
        }
        setContentView(palette)
        setOnDismissListener { onClose() }
    }
}
