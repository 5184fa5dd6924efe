/*
 * Provides callback implementations that hold no target, only an integer kind that picks which
 * static helper each shared interface method uses. Database reads answer kinds 2 to 5 and treat
 * any other input as a statement. Bundle decoding maps kinds 8 to 11 and 16 to 19 to their own
 * decoders with a default for the rest, and extractor lists split out kinds 13 and 14. The boolean
 * switch handles kinds 21 to 24 and falls back to crash-handling setup. Several methods, such as
 * accept, invoke, release and the track-list fromBundle, ignore kind altogether.
 */
package androidx.constraintlayout.core.state

import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.arch.core.util.Function
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import cloudbridge.SettingsCallback

import com.applovin.exoplayer2.ac_2
import com.applovin.exoplayer2.am
import com.applovin.exoplayer2.ba_2
import com.applovin.exoplayer2.d.h_2
import com.applovin.exoplayer2.e.b0_2
import com.applovin.exoplayer2.e.l_2
import com.applovin.exoplayer2.g_2
import com.applovin.exoplayer2.l.m_2
import com.applovin.exoplayer2.l.p_2
import com.facebook.internal.e0_2
import com.facebook.internal.f0_2
import com.google.common.collect.ImmutableList

import crashreport.CrashHandler

import drm.DrmEvents

import filters.EventFilters

import inapp.InAppTracker

import instrument.ReportCallback
import instrument.ReportFiles
import instrument.ShieldReport
import instrument.ShieldReportFilter
import instrument.ShieldState

import java.io.File

import org.json.JSONException
import org.json.JSONObject

import player.BundleCodec
import player.TracksSnapshot

import shield.CrashShield

import social.ApiRequest
import social.BatchTask
import social.HttpVerb
import social.LogBehavior
import social.RequestBatch
import social.SdkConfig
import social.UserPrefs

import util.BundleLists
import util.ValueConsumer

import v2.FailureListener

/**
 * One stateless object serving several callback interfaces; [kind] picks the
 * behavior where an interface method is shared by more than one use.
 */
class StatelessCallbacks(
    val kind: Int
) : Interpolator,
    Function<Any?, Any?>,
    p_2.b<Any?>,
    g_2.a_2<g_2>,
    h_2.a_2,
    l_2,
    com.facebook.internal.l_2.a_2,
    FailureListener,
    BundleCodec.Creator<BundleCodec>,
    ValueConsumer<Any?> {
    override fun a(uri: Uri?, map: Map<String, List<String>>?): Array<com.applovin.exoplayer2.e.h_2> {
        return when (kind) {
            13 -> {
                b0_2.a(this, uri, map)
            }

            14 -> {
                b0_2.a(this, uri, map)
            }

            else -> {
                b0_2.a(this, uri, map)
            }
        }
    }

    /**
     * Tells each listener that keys were removed; nothing from this object is passed along.
     */
    override fun accept(listener: Any?) {
        (listener as DrmEvents.Listener).onKeysRemoved()
    }

    /**
     * Kinds 2 to 5 read from a SupportSQLiteDatabase; any other kind expects a
     * SupportSQLiteStatement and returns its single long result, so a mismatched input throws
     * ClassCastException.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            2 -> {
                return (input as SupportSQLiteDatabase).isReadOnly
            }

            3 -> {
                return (input as SupportSQLiteDatabase).attachedDbs
            }

            4 -> {
                return (input as SupportSQLiteDatabase).pageSize
            }

            5 -> {
                // Returns whether the database yielded its transaction to another waiting thread.
                return (input as SupportSQLiteDatabase).yieldIfContendedSafely()
            }

            else -> {}
        }
        return (input as SupportSQLiteStatement).simpleQueryForLong()
    }

    /**
     * Reacts to a boolean result: kinds 21 to 23 act only on true, kind 24 handles both values,
     * and every other kind sets up crash handling on true.
     */
    override fun c(enabled: Boolean) {
        when (kind) {
            21 -> {
                if (enabled) {
                    // This flag is only ever set to true here; a false result leaves the earlier
                    // value in place.
                    SdkConfig.featureSwitchEnabled = true
                }
                return
            }

            22 -> {
                if (enabled) {
                    // Skips the work while InAppTracker is marked as crashing, and any throwable
                    // raised while building the task goes to CrashShield.handleThrowable instead
                    // of to the caller.
                    if (!CrashShield.isCrashing(InAppTracker::class.java)) {
                        try {
                            val task = com.facebook.appevents.h_2(2)
                            try {
                                // A rejected or failing submit is swallowed, so the caller never
                                // sees it.
                                SdkConfig.getExecutor().execute(task)
                            } catch (e: Exception) {
                                // A task that cannot be scheduled is dropped.
                            }
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(InAppTracker::class.java, e)
                        }
                    }
                }
                return
            }

            23 -> {
                if (enabled) {
                    val behavior = LogBehavior.APP_EVENTS
                    try {
                        val callback = SettingsCallback()
                        // Requests the application id followed by /cloudbridge_settings with GET,
                        // and SettingsCallback receives the response.
                        val request = ApiRequest(
                            null,
                            SdkConfig.getApplicationId() + "/cloudbridge_settings",
                            null,
                            HttpVerb.GET,
                            callback,
                            32
                        )
                        // The result of this logging check is not used.
                        SdkConfig.isLoggingEnabled(behavior)
                        request.executeAsync()
                    } catch (e1: JSONException) {
                        // A JSON failure produces only a stack-trace string that is not used.
                        e1.stackTraceToString()
                        SdkConfig.isLoggingEnabled(behavior)
                    }
                }
                return
            }

            24 -> {
                if (enabled) {
                    if (!CrashShield.isCrashing(EventFilters::class.java)) {
                        try {
                            // Kind 24 copies the value into EventFilters.enabled either way, with
                            // each write guarded the same way as kind 22.
                            EventFilters.enabled.set(true)
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(EventFilters::class.java, e)
                        }
                    }
                } else {
                    if (!CrashShield.isCrashing(EventFilters::class.java)) {
                        try {
                            EventFilters.enabled.set(false)
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(EventFilters::class.java, e)
                        }
                    }
                }
                return
            }

            else -> {
                if (enabled) {
                    // Under CrashHandler.LOCK, pending reports are sent first and the handler is
                    // installed at most once; a later call only logs a warning.
                    synchronized(CrashHandler.LOCK) {
                        if (UserPrefs.isAutoLogEnabled()) {
                            CrashHandler.Reports.sendPending()
                        }
                        if (CrashHandler.instance != null) {
                            Log.w("g2.b", "Already enabled!")
                        } else {
                            val defaultUncaughtExceptionHandler =
                                Thread.getDefaultUncaughtExceptionHandler()
                            // The new handler receives the previous default handler, and
                            // CrashHandler.instance marks it as installed for later calls.
                            val handler = CrashHandler(defaultUncaughtExceptionHandler)
                            CrashHandler.instance = handler
                            Thread.setDefaultUncaughtExceptionHandler(handler)
                        }
                    }
                    // Report upload and the enabled flags only happen when the CrashShield feature
                    // check passes.
                    if (com.facebook.internal.l_2.c(com.facebook.internal.l_2.b.CrashShield)) {
                        ShieldState.enabled = true
                        if (UserPrefs.isAutoLogEnabled() && !e0_2.x()) {
                            // A missing directory or a listing that returns null both become an
                            // empty array, so no request is built.
                            val reportDir = ReportFiles.getReportDir()
                            val files: Array<File> = if (reportDir == null) {
                                arrayOf()
                            } else {
                                reportDir.listFiles(ShieldReportFilter()) ?: arrayOf()
                            }
                            val requests = ArrayList<ApiRequest>()
                            for (reportFile in files) {
                                val report = ShieldReport(reportFile)
                                // Invalid reports are skipped, and a report whose JSON cannot be
                                // built is dropped silently.
                                if (report.isValid()) {
                                    val jsonObject = JSONObject()
                                    try {
                                        jsonObject.put("crash_shield", report.toString())
                                        // Each report becomes a POST to the application id
                                        // followed by /instruments, with body key crash_shield and
                                        // a ReportCallback given that report.
                                        val path = String.format("%s/instruments", SdkConfig.getApplicationId())
                                        requests.add(
                                            ApiRequest.Factory.newPostRequest(
                                                null, path, jsonObject, ReportCallback(report)
                                            )
                                        )
                                    } catch (e1: JSONException) {
                                    }
                                }
                            }
                            // With two valid reports, two requests go into one batch run on the
                            // SDK executor; with none, nothing is sent.
                            if (!requests.isEmpty()) {
                                val batch = RequestBatch(requests)
                                f0_2.c(batch)
                                BatchTask(batch).executeOnExecutor(SdkConfig.getExecutor())
                            }
                        }
                        // Set after the upload attempt, even when auto logging is off or no
                        // reports exist.
                        CrashShield.enabled = true
                    }
                    // Only queried; thread checks need no setup here.
                    com.facebook.internal.l_2.c(com.facebook.internal.l_2.b.ThreadCheck)
                }
                return
            }
        }
    }

    /**
     * Kinds 13 and 14 each pick their own extractor set, and every other kind uses
     * com.applovin.exoplayer2.e.i.e.b().
     */
    override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> {
        when (kind) {
            13 -> {
                return com.applovin.exoplayer2.e.a.a_2.e()
            }

            14 -> {
                return com.applovin.exoplayer2.e.f.d_2.e()
            }
        }
        return com.applovin.exoplayer2.e.i.e.b()
    }

    /**
     * Decodes with the factory for kinds 8 to 11 or 16 to 19; any other kind, such as 12, falls
     * through to p_2.b.
     */
    override fun fromBundle_2(bundle: Bundle): g_2 {
        when (kind) {
            8 -> {
                return ac_2.b(bundle)
            }

            9 -> {
                return am.b(bundle)
            }

            10 -> {
                return com.applovin.exoplayer2.b.d_2.b(bundle)
            }

            11 -> {
                return ba_2.a_2.b(bundle)
            }

            16 -> {
                return com.applovin.exoplayer2.h.a.a_2.a_3.b(bundle)
            }

            17 -> {
                return com.applovin.exoplayer2.i.a_2.b(bundle)
            }

            18 -> {
                return com.applovin.exoplayer2.j.c_2.c_3.d(bundle)
            }

            19 -> {
                return com.applovin.exoplayer2.m.b.b(bundle)
            }
        }
        return com.applovin.exoplayer2.p_2.b(bundle)
    }

    /**
     * Kind 0 uses Transition.c, and every other kind uses Transition.h.
     */
    override fun getInterpolation(fraction: Float): Float {
        when (kind) {
            0 -> {
                return Transition.c(fraction)
            }
        }
        return Transition.h(fraction)
    }

    /**
     * Ignores kind and forwards the listener and flags to a_2.i0.
     */
    override fun invoke(listener: Any?, flags: m_2) {
        com.applovin.exoplayer2.a.a_2.i0(listener as com.applovin.exoplayer2.a.b, flags)
    }

    override fun release() {
        com.applovin.exoplayer2.d.f0_2.a()
    }

    override fun onFailure(error: Exception?) {
        // Failures are ignored.
    }

    /**
     * Reads the list stored under key Integer.toString(0, 36), which is "0", decodes it with the
     * group CREATOR, passes an empty ImmutableList as the default, and wraps the result in a
     * TracksSnapshot.
     */
    override fun fromBundle(bundle: Bundle): BundleCodec {
        val creator: TrackGroupCreator = TracksSnapshot.Group.CREATOR
        val list = BundleLists.fromBundleList(
            creator,
            bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36)),
            ImmutableList.of()
        )
        return TracksSnapshot(list)
    }
}
