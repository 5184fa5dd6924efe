/*
 * Adapts one target object to many callback interfaces. Each override casts target to the type its
 * use expects and forwards the call, so a StateCallbacks built with a target of the wrong type
 * throws ClassCastException when called. Only invoke reads kind: 4 reports a playback state's
 * suppression reason, 5 reports media info, and any other value reports a processed seek. A few
 * overrides do more than forward: wiring an analytics connector into a crash proxy's receivers,
 * routing a permission result, and copying a finished task's outcome into a completion source. No
 * state is kept besides the two constructor values.
 */
package androidx.constraintlayout.core.state

import ads.AdConsent

import analytics.Connector

import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.webkit.WebView

import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.paging.PositionalDataSource
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat

import breadcrumbs.BreadcrumbHandler

import com.applovin.exoplayer2.c.i_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.f0_2
import com.tools.animation.batterycharging.chargingeffect.ui.component.main.MainActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.main.tabs.home.HomeViewModel
import com.tools.animation.batterycharging.chargingeffect.ui.component.permision.PermissionActivity
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface

import consent.ConsentCallback

import consentform.ConsentFormError
import consentform.ConsentFormListener

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import crash.AnalyticsProxy
import crash.ConnectorListener

import deferred.Deferred
import deferred.ValueProvider

import drm.DrmEvents
import drm.DrmManager
import drm.DrmManagerProvider

import events.BlockingEventReceiver
import events.BreadcrumbReceiver
import events.EventLogger

import extractor.ExtractorFactory
import extractor.MediaExtractor

import home.HomeFragment
import home.RefreshTask

import java.util.Objects
import java.util.concurrent.TimeUnit

import logging.Logger

import playback.SeekListener

import player.Format
import player.MediaEntry
import player.MediaInfo
import player.PlaybackState
import player.PlayerEvents

import subtitle.SubtitleDecoders
import subtitle.SubtitleFileExtractor

import sync.Guard

import text.TextExtractors

import tracking.EventTracker

import uploads.UploadWorker

import util.ListenerSet
import util.ValueConsumer

/**
 * One object serving several callback interfaces; [kind] picks the behavior
 * where an interface method is shared by more than one use.
 */
class StateCallbacks(
    val target: Any?,
    val kind: Int
) : Interpolator,
    Function<Any?, Any?>,
    i_2.a_2<i_2>,
    Guard.Section<Any?>,
    ListenerSet.Event<Any?>,
    ValueConsumer<Any?>,
    ExtractorFactory,
    DrmManagerProvider,
    Deferred.Handler<Any?>,
    Continuation<Any?, Any?>,
    OnSuccessListener<Any?>,
    ConsentFormListener,
    AdConsent.Callback,
    SwipeRefreshLayout.OnRefreshListener,
    ActivityResultCallback<Any?>,
    WebViewCompat.WebMessageListener {
    /**
     * Returns the target itself as the manager, whatever entry is passed; a null target yields
     * null.
     */
    override fun getManager(entry: MediaEntry): DrmManager? {
        return target as DrmManager?
    }

    /**
     * Delivers the stored exception to each listener as a session error, so target must be an
     * Exception.
     */
    override fun accept(listener: Any?) {
        val error = target as Exception
        (listener as DrmEvents.Listener).onSessionError(error)
    }

    /**
     * Passes target as a list-to-list Function and input as a list to PositionalDataSource.d and
     * returns its result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? {
        return PositionalDataSource.d(target as Function<List<Any?>, List<Any?>>, input as List<Any?>)
    }

    /**
     * Ignores uri and headers, because the extractor choice depends only on the Format held in
     * target.
     */
    override fun createExtractors(uri: Uri?, map: Map<String, List<String>>?): Array<MediaExtractor> {
        return buildHandlers()
    }

    @Suppress("UNCHECKED_CAST")
    override fun handle(provider: ValueProvider<Any?>) {
        // Runs once the provider can supply a connector; target must be the proxy whose receivers
        // are filled in below.
        val proxy = target as AnalyticsProxy
        val logger = Logger.DEFAULT
        logger.debug("AnalyticsConnector now available.")
        val connector = provider.get() as Connector
        val eventLogger = EventLogger(connector)
        val listener = ConnectorListener()
        // Tries origin clx first and falls back to origin crash only when that registration
        // returns null.
        var registration = connector.register("clx", listener)
        if (registration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d(
                    "FirebaseCrashlytics",
                    "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                    null
                )
            }
            registration = connector.register("crash", listener)
            if (registration != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }
        // A non-null registration from either attempt means the listener is live, so the receivers
        // are built and shared.
        if (registration != null) {
            logger.debug("Registered Firebase Analytics listener.")
            val breadcrumbReceiver = BreadcrumbReceiver()
            val eventReceiver = BlockingEventReceiver(eventLogger, TimeUnit.MILLISECONDS)
            // Holding the proxy lock makes copying the pending handlers and the four receiver
            // assignments one step for any other code that locks the same proxy.
            synchronized(proxy) {
                // Every handler queued on the proxy before the connector arrived is registered
                // with the new breadcrumb receiver.
                for (handler in proxy.pendingHandlers as ArrayList<BreadcrumbHandler>) {
                    breadcrumbReceiver.register(handler)
                }
                listener.breadcrumbReceiver = breadcrumbReceiver
                listener.eventReceiver = eventReceiver
                proxy.breadcrumbReceiver = breadcrumbReceiver
                proxy.eventReceiver = eventReceiver
            }
        } else {
            logger.warn(
                "Could not register Firebase Analytics listener; a listener is already registered.",
                null
            )
        }
    }

    /**
     * Builds a one-element array: a subtitle extractor when the default decoders support the
     * target format, otherwise the text fallback for that format.
     */
    fun buildHandlers(): Array<MediaExtractor> {
        val format = target as Format
        val decoders = SubtitleDecoders.DEFAULT
        return arrayOf<MediaExtractor>(
            if (decoders.supports(format)) SubtitleFileExtractor(decoders.create(format), format) else TextExtractors.Fallback(format)
        )
    }

    /**
     * Runs the upload worker held in target and returns its result unchanged.
     */
    override fun execute(): Any? {
        return (target as UploadWorker).doWork()
    }

    override fun getInterpolation(fraction: Float): Float {
        // The curve comes from Transition.f, fed the String held in target.
        return Transition.f(fraction, target as String)
    }

    override fun invoke(listener: Any?) {
        // Kinds 4 and 5 send player listener events; every other kind, including 0, treats
        // listener as a SeekListener.
        when (kind) {
            4 -> {
                val state = target as PlaybackState
                (listener as PlayerEvents.Listener).onSuppressionReasonChanged(state.suppressionReason)
            }

            5 -> {
                val info = target as MediaInfo
                (listener as PlayerEvents.Listener).onMediaInfoChanged(info)
            }

            else -> {
                (listener as SeekListener).onSeekProcessed()
            }
        }
    }

    /**
     * On Android 6.0 and later, a result that still lacks overlay permission only logs
     * Permission_Click_No and stays on this screen; below 6.0, or once permission is granted, it
     * opens MainActivity and finishes every activity in the task affinity.
     */
    override fun onActivityResult(result: Any?) {
        val activity = target as PermissionActivity
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            EventTracker.getInstance().logEvent(null, "Permission_Click_No")
        } else {
            activity.openActivity(MainActivity::class.java, null)
            activity.finishAffinity()
        }
    }

    /**
     * Forwards the load error unchanged to the consent callback in target.
     */
    override fun onConsentFormLoadFailure(error: ConsentFormError) {
        val callback = target as ConsentCallback
        callback.onFailure(error)
    }

    /**
     * Passes each posted web message, with its origin, frame flag and reply proxy, to the bridge
     * held in target.
     */
    override fun onPostMessage(
        view: WebView,
        message: WebMessageCompat,
        uri: Uri,
        isMainFrame: Boolean,
        proxy: JavaScriptReplyProxy
    ) {
        (target as WebViewBridgeInterface).onHandleInvocation(
            view,
            message,
            uri,
            isMainFrame,
            proxy
        )
    }

    /**
     * Launching in viewModelScope ties the refresh to the view model's lifetime, so it is
     * cancelled when the view model is cleared rather than when the fragment's view goes.
     */
    override fun onRefresh() {
        val fragment = target as HomeFragment
        val model: HomeViewModel = fragment.obtainViewModel()
        val task = RefreshTask(model, null)
        model.viewModelScope.launch(block = task)
    }

    /**
     * Calls subscriber.h(0L) only when messaging.e() holds, subscriber.h.a() is non-null and flag
     * g, read under the subscriber's lock, is false.
     */
    override fun onSuccess(result: Any?) {
        val messaging = target as FirebaseMessaging
        val subscriber = result as f0_2
        if (messaging.e() && subscriber.h.a() != null) {
            var running: Boolean
            synchronized(subscriber) { running = subscriber.g }
            if (!running) {
                subscriber.h(0L)
            }
        }
    }

    /**
     * Narrows the buffer to k_2 and hands it to the d_2 held in target.
     */
    override fun releaseOutputBuffer(buffer: i_2) {
        (target as com.applovin.exoplayer2.i.d_2).a(buffer as com.applovin.exoplayer2.i.k_2)
    }

    /**
     * Copies the task's outcome into the completion source in target; the trySet calls leave an
     * already completed source unchanged, and null is always returned as the continuation value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        val source = target as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            source.trySetResult(task.result)
        } else {
            val exception = task.exception
            // A failed task is expected to carry an exception; requireNonNull throws
            // NullPointerException if it does not.
            Objects.requireNonNull(exception)
            source.trySetException(exception!!)
        }
        return null
    }
}
