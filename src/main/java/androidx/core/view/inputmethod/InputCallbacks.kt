/*
 * One object stands in for many unrelated single-method callbacks, keeping only the target and
 * kind fixed at construction. Most overrides cast the target to the type they need and forward the
 * call's arguments, so a target of the wrong type fails with ClassCastException only when that
 * callback runs. Some overrides also translate data on the way: cursor rows become dropped-event
 * records, a codec query becomes a score, an IME content commit becomes a receive-content payload,
 * and a task outcome settles a completion source.
 */
package androidx.core.view.inputmethod

import android.content.ClipData
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.webkit.WebView

import androidx.core.os.CancellationSignal
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat

import codec.CodecInfo
import codec.CodecSelector

import com.applovin.exoplayer2.l.p_2
import com.facebook.internal.l_2
import com.facebook.login.o_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface

import drm.DrmEventListener

import logging.DroppedEvent

import player.Format
import player.Player

import report.Report

import screens.ListScreen

import storage.ReportStorage

import store.EventStore
import store.StoreWorker

import sync.Guard

import util.FlagSet
import util.ListenerSet

import java.util.Objects

/**
 * Shared implementation of several single-method callbacks; [kind] selects the
 * behaviour of [invoke].
 */
class InputCallbacks(@JvmField val target: Any?, @JvmField val kind: Int) :
    InputConnectionCompat.OnCommitContentListener, CancellationSignal.OnCancelListener,
    p_2.a_2<Any?>, l_2.a_2, o_2.c_2, Guard.Section<Any?>, EventStore.Operation<Any?, Any?>,
    ListenerSet.FinishedEvent<Any?>, ListenerSet.Event<Any?>, CodecSelector.ScoreProvider<Any?>,
    Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>,
    SwipeRefreshLayout.OnChildScrollUpCallback, WebViewCompat.WebMessageListener {

    override fun onFinished(o: Any?, flags: FlagSet) {
        val listener = o as Player.Listener
        // The target is not used here; the flags are wrapped so the listener receives the whole
        // set in a single onEvents call.
        listener.onEvents(Player.Events(flags))
    }

    override fun apply(o: Any?): Any? {
        val store = target as EventStore
        val cursor = o as Cursor
        // Column 0 is read as the count and column 1 as the source; an empty cursor records
        // nothing and still returns null.
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val source = cursor.getString(1)
            // Every row is recorded under MAX_RETRIES_REACHED, whatever its source.
            store.recordDropped(count, DroppedEvent.Reason.MAX_RETRIES_REACHED, source)
        }
        return null
    }

    override fun c(enabled: Boolean) {
        val path = target as String
        // When disabled nothing is read; when enabled, a report missing either its message or its
        // timestamp is not saved.
        if (enabled) {
            try {
                val report = Report(path)
                if (report.message != null && report.timestamp != null) {
                    ReportStorage.save(report.fileName, report.toString())
                }
            } catch (e: Exception) {
                // a report that cannot be read is skipped
            }
        }
    }

    override fun canChildScrollUp(parent: SwipeRefreshLayout, child: View?): Boolean {
        val screen = target as ListScreen
        // Passing -1 asks about scrolling upward, so true means the content is not at its top and
        // the swipe gesture stays with the content.
        return screen.binding.content.canScrollVertically(-1)
    }

    override fun execute(): Any? {
        return (target as StoreWorker).work()
    }

    override fun getScore(o: Any?): Int {
        val format = target as Format
        val info = o as CodecInfo
        // Gives 1 for a supported format and 0 for an unsupported one; if the query throws
        // QueryException the score stays -1, ranking below both.
        var score = -1
        try {
            score = if (info.isSupported(format)) 1 else 0
        } catch (e: CodecSelector.QueryException) {
            // a failed query keeps the score at -1
        }
        return score
    }

    override fun invoke(o: Any?) {
        // Only kind 2 takes the first branch; every other value, such as 0 or 1, treats the
        // argument as a DrmEventListener and ignores the target.
        when (kind) {
            2 -> com.applovin.exoplayer2.a.a_2.h(
                target as com.applovin.exoplayer2.a.b.a_2,
                o as com.applovin.exoplayer2.a.b
            )
            else -> (o as DrmEventListener).onDrmKeysRemoved()
        }
    }

    override fun onCancel() {
        androidx.fragment.app.FragmentInternals.cancelOperation(target)
    }

    override fun onCommitContent(compat: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val view = target as View
        var extras = opts
        // The permission is requested only on N_MR1 or later and only when the read-grant flag is
        // set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                compat.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                // A failed permission request rejects the commit without delivering any content to
                // the view.
                return false
            }
            // keeps the framework InputContentInfo alive so the URI grant is not revoked early
            extras = if (opts == null) Bundle() else Bundle(opts)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", compat.unwrap() as Parcelable)
        }
        val payload = ContentInfoCompat.Builder(ClipData(compat.description, ClipData.Item(compat.contentUri)),
            ContentInfoCompat.SOURCE_INPUT_METHOD).setLinkUri(compat.linkUri).setExtras(extras).build()
        // The result is true only when the view returns no remainder, meaning it accepted the
        // whole payload.
        return ViewCompat.performReceiveContent(view, payload) == null
    }

    override fun onPostMessage(
        view: WebView,
        message: WebMessageCompat,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: JavaScriptReplyProxy
    ) {
        (target as WebViewBridgeInterface).onHandleCallback(view, message, sourceOrigin, isMainFrame, replyProxy)
    }

    override fun then(task: Task<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val source = target as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            // trySetResult and trySetException leave an already completed source unchanged instead
            // of throwing.
            source.trySetResult(task.result)
        } else {
            val exception = task.exception
            // A failed task with no exception throws NullPointerException here before the source
            // is touched.
            Objects.requireNonNull(exception)
            source.trySetException(exception!!)
        }
        return null
    }

    override fun then(o: Any?): Task<Any?> {
        // The argument is ignored; the returned task is already complete with the target as its
        // result.
        return Tasks.forResult<Any?>(target as com.google.firebase.remoteconfig.internal.a_2.a_3)
    }
}
