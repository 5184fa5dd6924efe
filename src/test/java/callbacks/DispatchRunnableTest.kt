/*
 * Runs DispatchRunnable, which takes a target and an integer code, against several targets and
 * checks the effect of each pairing. The tests cover code 4 with an AppOpenManager, 11 with a z_2
 * instance, 12 with an AppStartTrace, and the 15 that PermissionServiceTasks.process posts. Each
 * test builds its target and calls run directly, except the last, which drives a started
 * PermissionService through the main looper.
 */
package callbacks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Process
import androidx.activity.DispatchRunnable
import com.ads.gam.admob.AppOpenManager
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.messaging.z_2
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.provider.FirebasePerfProvider
import com.tools.animation.batterycharging.chargingeffect.service.PermissionService
import com.tools.animation.batterycharging.chargingeffect.ui.component.main.MainActivity
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import perfdata.ProcessState
import timing.Timestamp

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun appOpenAdGetsItsCallbackBeforeItShows() {
        // With no ad assigned, run must not mark the manager as showing.
        val manager = AppOpenManager()
        DispatchRunnable(manager, 4).run()
        assertFalse(manager.isShowingAd)

        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val ad = AppOpenAd()
        // With an AppOpenAd and an activity assigned, run shows the ad in that activity and the
        // manager reports that it is showing.
        manager.d = ad
        manager.f = activity
        DispatchRunnable(manager, 4).run()
        assertSame(activity, ad.shownIn)
        assertTrue(manager.isShowingAd)
    }

    @Test
    fun queueIsWrittenWithASeparatorAfterEachItem() {
        val prefs = app.getSharedPreferences("queue", Context.MODE_PRIVATE)
        val queue = z_2(prefs, "topics", ",")
        queue.d.add("a")
        queue.d.add("b")
        // Items are joined with a separator after each one, the last included, so "a" and "b" give
        // "a,b,".
        DispatchRunnable(queue, 11).run()
        assertEquals("a,b,", prefs.getString("topics", null))
    }

    @Test
    fun appStartMetricNestsTheClassLoadMetricAndCarriesTheSession() {
        val firstDraw = Timestamp(5_000_000_000L, 90_000_000L)
        val trace = AppStartTrace(firstDraw, "session-1")
        DispatchRunnable(trace, 12).run()

        // Exactly one metric is logged. Its duration is firstDraw's elapsed time minus the process
        // start, which is read in milliseconds and converted to microseconds.
        val (metric, state) = trace.d.logged.single()
        assertEquals(ProcessState.FOREGROUND_BACKGROUND, state)
        assertEquals("_experiment_app_start_ttid", metric.name)
        val startMicros = TimeUnit.MILLISECONDS.toMicros(Process.getStartElapsedRealtime())
        assertEquals(firstDraw.elapsedMicros - startMicros, metric.durationMicros)
        assertEquals(listOf<Any?>("session-1"), metric.sessions)
        val classLoad = metric.children.single()
        assertEquals("_experiment_classLoadTime", classLoad.name)
        val loaded = FirebasePerfProvider.getAppStartTime()
        // The nested class-load metric starts at the provider's recorded wall-clock time and lasts
        // until firstDraw's elapsed time.
        assertEquals(loaded.wallClockMicros, classLoad.startMicros)
        assertEquals(firstDraw.elapsedMicros - loaded.elapsedMicros, classLoad.durationMicros)
    }

    @Test
    fun permissionServiceOpensTheAppOnceOverlaysAreGranted() {
        // Without overlay permission, starting the service opens nothing and the service keeps
        // running.
        ShadowSettings.setCanDrawOverlays(false)
        val service = Robolectric.buildService(PermissionService::class.java).create().startCommand(0, 1).get()
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(shadowOf(service).isStoppedBySelf)

        ShadowSettings.setCanDrawOverlays(true)
        // One second equals CHECK_DELAY_MS, so the pending recheck runs. It now finds the
        // permission, starts MainActivity as a new task and stops the service.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
