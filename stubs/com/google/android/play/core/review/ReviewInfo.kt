// Stand-in for Play Core's review info (Play Core is not used): the review flow's intent and whether the flow is a no-op.
package com.google.android.play.core.review

import android.app.PendingIntent

class ReviewInfo(private val pendingIntent: PendingIntent, private val isNoOp: Boolean) {
    fun c(): PendingIntent = pendingIntent

    fun g(): Boolean = isNoOp
}
