package toast

import android.content.Context
import android.widget.Toast

/** Short toasts, from a text or a string resource. */
object ToastHelper {
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showToastRes(context: Context, resId: Int) {
        showToast(context, context.getString(resId))
    }
}
