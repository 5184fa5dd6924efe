// Stand-in for Mintegral's SDK tools (Mintegral is not used): logging and dp-to-pixel conversion.
package com.mbridge.msdk.foundation.tools

import android.content.Context
import android.util.Log

object y_2 {
    @JvmStatic
    fun a(tag: String?, msg: String) {
        Log.e(tag ?: "MBridge", msg)
    }
}

object ad_2 {
    @JvmStatic
    fun b(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
