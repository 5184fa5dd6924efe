/*
 * Logs each DNS message at debug level under the OkHttpDns tag.
 */
package charging.ui

import android.util.Log

object DnsLogger: (String) -> Unit {

    override fun invoke(message: String) {
        Log.d("OkHttpDns", "Download->okhttp -> $message")
    }

}
