package extensions

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

/** Takes the view out of the layout, like [gone]; callers that must keep its space set INVISIBLE themselves. */
fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

fun View.setOnClick(action: () -> Unit) {
    setOnClickListener { action() }
}
