/*
 * A target object and an integer type code are wrapped in a Runnable whose run() picks one action
 * on the target by that code. Many unrelated deferred tasks can therefore share one class. Each
 * branch casts target to the type it expects and then calls into it, updates its fields, or builds
 * data from it. Both values are fixed at construction, so running the same instance again repeats
 * the same action.
 */
package androidx.activity

import android.os.Build
import android.os.SystemClock

import androidx.constraintlayout.helper.widget.Carousel
import androidx.fragment.app.Fragment

import timing.Timestamp

import perfdata.MetricRecord
import perfdata.ProcessState

import com.ads.gam.admob.AppOpenManager
import com.ads.gam.applovin.AppOpenMax
import com.applovin.exoplayer2.ui.d_2
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.messaging.z_2
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.provider.FirebasePerfProvider
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.mediationsdk.testSuite.e.b
import com.tools.animation.batterycharging.chargingeffect.service.PermissionService
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.ads.operation.show.ShowOperationState

import java.util.concurrent.TimeUnit

import callbacks.AppOpenContentCallback

import permissions.PermissionServiceTasks

import updates.DeferredUpdate

/**
 * The target must be the class that its type code casts to, or run() throws ClassCastException.
 */
class DispatchRunnable(
    @JvmField val target: Any,
    @JvmField val type: Int
) : Runnable {

    /**
     * No branch handles 5, so type 5 and every code outside 0–18 fall to the else branch, where
     * target is cast to the initialization listener.
     */
    override fun run() {
        when (type) {
            0 -> FullyDrawnReporter.a(target as FullyDrawnReporter)
            1 -> Carousel.a(target as Carousel)
            // Every element must be a View; each one is set to INVISIBLE in list order, and an
            // empty list does nothing.
            2 -> (target as ArrayList<*>).forEach { (it as android.view.View).visibility = android.view.View.INVISIBLE }
            3 -> androidx.fragment.app.FragmentInternals.restoreViewRegistryState(target as Fragment)
            4 -> {
                val appOpenManager = target as AppOpenManager
                val ad = appOpenManager.d
                // Nothing is shown when d is null; otherwise the content callback is attached
                // before show is called.
                if (ad != null) {
                    ad.setFullScreenContentCallback(AppOpenContentCallback(appOpenManager))
                    appOpenManager.d.show(appOpenManager.f)
                }
            }
            6 -> {
                target as AppOpenMax
                throw NullPointerException()
            }
            7 -> d_2.a(target as d_2)
            8 -> {
                val dashMediaSource = target as DashMediaSource
                DashMediaSource.Q
                dashMediaSource.A()
            }
            9 -> {
                val deferredUpdate = target as DeferredUpdate
                DeferredUpdate.CODES
                deferredUpdate.runUpdate()
            }
            10 -> {
                val settleRunnable = target as SideSheetBehavior.c_2
                settleRunnable.b = false
                val behavior = settleRunnable.`this$0`
                val dragHelper = behavior.i
                // continueSettling is checked first, and the h == 2 branch is considered only when
                // the helper is null or returns false, so at most one of the two calls runs.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    settleRunnable.a(settleRunnable.a)
                } else if (behavior.h == 2) {
                    behavior.b(settleRunnable.a)
                }
            }
            11 -> {
                val queue = target as z_2
                // The lock on d is held while its elements are joined and committed, so other code
                // that synchronizes on d cannot change it during the pass.
                synchronized(queue.d) {
                    val editor = queue.a.edit()
                    val key = queue.b
                    val builder = StringBuilder()
                    // Each element is followed by c, including the last one, so elements x and y
                    // give "x" + c + "y" + c.
                    for (s in queue.d) {
                        builder.append(s)
                        builder.append(queue.c)
                    }
                    editor.putString(key, builder.toString()).commit()
                }
            }
            12 -> {
                val appStartTrace = target as AppStartTrace
                AppStartTrace.q
                // On API 24 and above, the start time is taken from the process's elapsed-clock
                // start and converted to wall-clock time; older versions use the provider's
                // recorded start.
                val appStartTime: Timestamp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val startElapsedRealtime = android.os.Process.getStartElapsedRealtime()
                    val startElapsedMicros = TimeUnit.MILLISECONDS.toMicros(startElapsedRealtime)
                    val currentTimeMicros =
                        TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis())
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    // The current wall time is moved back by the elapsed time since process start:
                    // a start at 10,000,000 µs elapsed, with now at 12,000,000 µs elapsed and
                    // 1,000,000,000 µs wall time, gives 998,000,000 µs.
                    val appStartMicros =
                        (startElapsedMicros - TimeUnit.NANOSECONDS.toMicros(elapsedRealtimeNanos)) +
                            currentTimeMicros
                    Timestamp(appStartMicros, startElapsedMicros)
                } else {
                    FirebasePerfProvider.getAppStartTime()
                }
                val firstDrawTime = appStartTrace.m
                val metricBuilder = MetricRecord.newBuilder()
                metricBuilder.setName("_experiment_app_start_ttid")
                metricBuilder.setStartMicros(appStartTime.wallClockMicros)
                // The duration uses elapsed-clock readings at both ends, so wall-clock changes
                // between start and first draw do not affect it.
                metricBuilder.setDurationMicros(firstDrawTime.elapsedMicros - appStartTime.elapsedMicros)
                val classLoadBuilder = MetricRecord.newBuilder()
                classLoadBuilder.setName("_experiment_classLoadTime")
                // The child metric always measures from the provider's start time, even where the
                // parent uses the process start, so the two durations can differ.
                classLoadBuilder.setStartMicros(FirebasePerfProvider.getAppStartTime().wallClockMicros)
                val classLoadStart = FirebasePerfProvider.getAppStartTime()
                classLoadBuilder.setDurationMicros(firstDrawTime.elapsedMicros - classLoadStart.elapsedMicros)
                // prepareForWrite is called right before each direct change to
                // metricBuilder.message, both when adding the child and when adding the session.
                metricBuilder.prepareForWrite()
                MetricRecord.addChild(metricBuilder.message, classLoadBuilder.build())
                val session = appStartTrace.n.c()
                metricBuilder.prepareForWrite()
                MetricRecord.addSession(metricBuilder.message, session)
                val metric = metricBuilder.build()
                // The built parent metric, with the class-load child and the session attached, is
                // passed to d.c together with FOREGROUND_BACKGROUND.
                appStartTrace.d.c(
                    metric, ProcessState.FOREGROUND_BACKGROUND
                )
            }
            13 -> TestSuiteActivity.d(target as TestSuiteActivity)
            14 -> b.c(target as com.ironsource.mediationsdk.testSuite.c.a_2)
            15 -> {
                val permissionService = target as PermissionService
                PermissionServiceTasks.process(permissionService)
            }
            16 -> {
                val tokenListener = target as IUnityAdsTokenListener
                UnityAdsImplementation.a(tokenListener)
            }
            17 -> LoadModuleDecoratorTimeout.a(target as LoadOperationState)
            18 -> ShowOperationState.c(target as ShowOperationState)
            else -> (target as IUnityAdsInitializationListener).onInitializationComplete()
        }
    }
}
