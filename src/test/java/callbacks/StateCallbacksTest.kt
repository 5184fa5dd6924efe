/*
 * Exercises a mixed set of callback objects through real screens and stubs under Robolectric: the
 * overlay permission result on the permission screen, the hand-over of an analytics connector to a
 * proxy, a task continuation, and pull-to-refresh on the home screen. Most tests drive one public
 * entry point and then read the resulting state back from shared singletons such as EventTracker,
 * or from shadowed Android objects. handOver builds a fresh Connector and AnalyticsProxy for each
 * call, so each scenario starts from its own registrations.
 */
package callbacks

import analytics.Connector
import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.widget.ListView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import breadcrumbs.BreadcrumbHandler
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.tools.animation.batterycharging.chargingeffect.ui.component.main.MainActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.permision.PermissionActivity
import crash.AnalyticsProxy
import crash.ConnectorListener
import deferred.ValueProvider
import home.HomeFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSettings
import storage.StoragePaths
import tracking.EventTracker
import androidx.constraintlayout.core.state.StateCallbacks

@RunWith(RobolectricTestRunner::class)
class StateCallbacksTest {
    @Test
    fun overlayResultLogsARefusalOrOpensTheMainScreen() {
        // setup() takes the activity through create, start and resume, so the binding exists
        // before the button is clicked.
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        val shadow = shadowOf(activity)
        activity.mBinding.btnAllow.performClick()
        // The Allow click must have started the system overlay settings screen for a result, and
        // that same request is replayed twice below to feed back each outcome.
        val request = shadow.nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.action)

        // The screen's choice depends on what ShadowSettings reports for the overlay permission
        // when the result arrives, so it is set before each receiveResult.
        ShadowSettings.setCanDrawOverlays(false)
        shadow.receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        // Refusal is seen only through the last event recorded by the shared EventTracker, and the
        // permission screen stays open.
        assertEquals("Permission_Click_No", EventTracker.getInstance().events.last().first)
        assertFalse(activity.isFinishing)

        ShadowSettings.setCanDrawOverlays(true)
        // Once overlays are allowed, the same result path opens MainActivity and finishes the
        // permission screen.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, null)
        assertEquals(MainActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /**
     * A single handler instance is used so the test can compare the proxy's breadcrumb handler
     * list by identity.
     */
    private val handler = object : BreadcrumbHandler {}

    /** Hands a connector whose [taken] origins already have a listener to the proxy. */
    private fun handOver(vararg taken: String): Pair<Connector, AnalyticsProxy> {
        val connector = Connector()
        // Each origin in taken gets its listener before the hand-over runs, so the origins are
        // already occupied when the proxy tries them.
        for (origin in taken) connector.register(origin, ConnectorListener())
        val proxy = AnalyticsProxy()
        // The handler is queued before handle runs, and the assertions expect it to end up on the
        // breadcrumbReceiver once a listener is found.
        proxy.pendingHandlers += handler
        // The ValueProvider gives back the prepared connector, and the proxy's receivers are read
        // back afterwards.
        StateCallbacks(proxy, 0).handle(object : ValueProvider<Any?> {
            override fun get() = connector
        })
        return connector to proxy
    }

    @Test
    fun analyticsHandOverTriesClxThenCrashAndWarnsWhenBothRefuse() {
        // Two cases are checked: with nothing taken the proxy's receivers land on the "clx"
        // listener; with "clx" taken they land on "crash" instead.
        for ((taken, origin) in listOf(emptyArray<String>() to "clx", arrayOf("clx") to "crash")) {
            val (connector, proxy) = handOver(*taken)
            val listener = connector.listeners.getValue(origin)
            assertSame(proxy.breadcrumbReceiver, listener.breadcrumbReceiver)
            assertSame(proxy.eventReceiver, listener.eventReceiver)
            assertEquals(listOf(handler), proxy.breadcrumbReceiver!!.handlers)
            // Exactly one new listener is added, for example 1 + 1 = 2 when "clx" was already
            // registered.
            assertEquals(taken.size + 1, connector.listeners.size)
        }

        // With both origins taken, no receiver is set and a warning is logged under the
        // "FirebaseCrashlytics" tag instead.
        val (_, refused) = handOver("clx", "crash")
        assertNull(refused.breadcrumbReceiver)
        assertNull(refused.eventReceiver)
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").any { it.type == Log.WARN && "already registered" in it.msg })
    }

    @Test
    fun continuationHandsOnTheResultOrTheFailure() {
        val succeeded = TaskCompletionSource<Any?>()
        // A successful task copies its result into the TaskCompletionSource, and then returns
        // null.
        assertNull(StateCallbacks(succeeded, 0).then(Tasks.forResult<Any?>("done")))
        assertEquals("done", succeeded.task.result)

        val failed = TaskCompletionSource<Any?>()
        val error = IllegalStateException("sync failed")
        // A failed task passes on the very same exception instance, checked with assertSame.
        StateCallbacks(failed, 0).then(Tasks.forException<Any?>(error))
        assertSame(error, failed.task.exception)
    }

    @Test
    fun pullToRefreshReloadsTheHomeScreenAndEndsTheRefresh() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home screen is the single HomeFragment that MainActivity attached during setup.
        val home = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val list = home.binding.content as ListView
        assertEquals(0, list.adapter.count)
        // The file is created after the first load has shown an empty list, so it can appear only
        // through the refresh.
        File(StoragePaths.getVideoDirectory(activity), "wave.mp4").createNewFile()

        val swipe = home.binding.swipeRefresh
        swipe.isRefreshing = true
        // SwipeRefreshLayout exposes no way to fire its listener, so the private mListener field
        // is read by reflection and called the way a pull would call it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Idling the main looper runs the work posted by the refresh, after which the spinner is
        // off and the new file is the first list item.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(swipe.isRefreshing)
        assertEquals("wave.mp4", list.adapter.getItem(0))
    }
}
