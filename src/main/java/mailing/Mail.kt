package mailing

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a mail app with the message filled in. With no mail app, startActivity's ActivityNotFoundException reaches
 * the caller.
 */
fun sendEmail(context: Context, subject: String, body: String, to: Array<String>) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, to)
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, body)
    context.startActivity(intent)
}
