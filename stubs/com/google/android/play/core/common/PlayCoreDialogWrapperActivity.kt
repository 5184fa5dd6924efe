// Stand-in for Play Core's dialog host activity (Play Core is not used): starts the review flow's intent and reports its result.
package com.google.android.play.core.common

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver

/**
 * Starts the "confirmation_intent" for a result with the caller's "window_flags" applied, sends the result code to the
 * "result_receiver", then finishes.
 */
class PlayCoreDialogWrapperActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = intent.getIntExtra("window_flags", 0)
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            val confirmation = intent.getParcelableExtra<PendingIntent>("confirmation_intent")
            startIntentSenderForResult(confirmation!!.intentSender, 0, null, 0, 0, 0)
        }
    }

    @Deprecated("Activity result API of the platform")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<ResultReceiver>("result_receiver")?.send(resultCode, null)
        finish()
    }
}
