// Stand-in for Google Mobile Ads' internal logger (Google Mobile Ads is not used): error-logs through android.util.Log.
package com.google.android.gms.internal.ads

import android.util.Log

object zzcaa {
    @JvmStatic
    fun zzh(msg: String?, t: Throwable?) {
        Log.e("Ads", msg, t)
    }
}
