/*
 * Drives ChargingDownloadDialog against a MockWebServer so that a real HTTP download runs for each
 * case. open queues one response, builds a PhotoModel whose URL points at the server, and shows
 * the dialog. Its three lambdas write into saved and calls, and the tests read the outcome from
 * those fields, the dialog's binding, GlobalApp.downloadCompleted and the toast shadow. Results
 * arrive after background work, so the tests wait with awaitOnMain or by idling the main looper
 * before they assert.
 */
package charging.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import app.util.awaitOnMain
import com.tools.animation.batterycharging.chargingeffect.R
import com.tools.animation.batterycharging.chargingeffect.app.GlobalApp
import com.tools.animation.batterycharging.chargingeffect.models.PhotoModel
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import storage.StoragePaths

@RunWith(RobolectricTestRunner::class)
class ChargingDownloadDialogTest {
    private val server = MockWebServer()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Holds the path the dialog reports for the saved file; it stays null when the download fails.
     */
    private var saved: String? = null
    /**
     * Records, in order, whether the "downloaded" or the "closed" lambda ran, so each test can
     * check that only one of them fired.
     */
    private val calls = mutableListOf<String>()

    @After
    fun stop() = server.shutdown()

    private fun open(name: String, response: MockResponse): ChargingDownloadDialog {
        server.enqueue(response)
        // The file name in the URL path becomes the saved file name, as the expected path "<video
        // dir>/a.mp4" shows.
        val model = PhotoModel(1, server.url("/anim/$name").toString(), 0)
        return ChargingDownloadDialog(activity, model, { saved = it }, { calls += "downloaded" }, { calls += "closed" })
            .apply { show() }
    }

    @Test
    fun finishedDownloadIsShownSavedAndReportedOnClose() {
        // The shared flag is reset first, so the true read later can only come from this download.
        GlobalApp.downloadCompleted.value = false
        val dialog = open("a.mp4", MockResponse().setBody("video"))

        val path = awaitOnMain { saved }
        assertEquals(StoragePaths.getVideoDirectory(activity) + "/a.mp4", path)
        assertEquals("video", File(path).readText())
        // The status text and icon are checked after idling, because they are set by work posted
        // to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.dowloaded_success), dialog.binding.tvStatus.text.toString())
        assertEquals(View.VISIBLE, dialog.binding.ivDownloaded.visibility)
        assertEquals(true, GlobalApp.downloadCompleted.value)

        // Closing after a finished download runs only the "downloaded" lambda.
        dialog.binding.ivClose.performClick()
        assertEquals(listOf("downloaded"), calls)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aPhotoIsReportedWhereItWasWritten() {
        open("e.png", MockResponse().setBody("image"))
        // A .png file is written and reported the same way as a video.
        assertEquals("image", File(awaitOnMain { saved }).readText())
    }

    @Test
    fun closingBeforeTheEndReportsAClose() {
        val dialog = open("b.mp4", MockResponse().setBody("video"))

        // The close is clicked before the download can finish, so only the "closed" lambda runs.
        dialog.binding.ivClose.performClick()

        assertEquals(listOf("closed"), calls)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun failedDownloadToastsAndDismisses() {
        val dialog = open("c.mp4", MockResponse().setResponseCode(404))

        // A 404 shows the can_not_download toast and closes the dialog, without reporting a path
        // and without running either lambda.
        assertEquals(activity.getString(R.string.can_not_download), awaitOnMain { ShadowToast.getTextOfLatestToast() })
        assertFalse(dialog.isShowing)
        assertNull(saved)
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun timeoutDismissesIt() {
        val dialog = open("d.mp4", MockResponse().setBody("video"))

        // The dialog is still open after 14 seconds of looper time and is gone once a 15th second
        // passes, which brackets its timeout between 14 and 15 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(14, TimeUnit.SECONDS)
        assertTrue(dialog.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertFalse(dialog.isShowing)
    }
}
