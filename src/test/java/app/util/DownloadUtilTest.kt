/*
 * Downloads files from a MockWebServer through DownloadUtil.downloadFile and checks where they
 * land. The download helper idles the main looper until either callback sets its flag, so each
 * call returns true for onCompleted and false for onError.
 */
package app.util

import android.os.Environment
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.StoragePaths
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadUtilTest {
    private val server = MockWebServer()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.shutdown()

    /** Downloads [url] as [name]; true when onCompleted ran, false when onError ran. */
    private fun download(url: String, name: String): Boolean {
        var completed: Boolean? = null
        DownloadUtil.downloadFile(url, name, context, onCompleted = { completed = true }, onError = { completed = false })
        return awaitOnMain { completed }
    }

    @Test
    fun imagesAndVideosLandInTheirFoldersWithTheServedBytes() {
        // Responses are served in enqueue order, so the first download gets "png bytes" and the
        // second gets "mp4 bytes".
        server.enqueue(MockResponse().setBody("png bytes"))
        server.enqueue(MockResponse().setBody("mp4 bytes"))

        assertTrue(download(server.url("/a.png").toString(), "a.png"))
        assertTrue(download(server.url("/b.mp4").toString(), "b.mp4"))

        // A .png lands under battery_charging in the public Pictures folder, and a .mp4 lands in
        // StoragePaths' video folder.
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        assertEquals("png bytes", File(pictures, "battery_charging/a.png").readText())
        assertEquals("mp4 bytes", File(StoragePaths.getVideoDirectory(context), "b.mp4").readText())
        assertEquals(listOf("/a.png", "/b.mp4"), List(2) { server.takeRequest().path })
    }

    @Test
    fun aMissingFileRunsOnErrorAndLeavesNoFile() {
        // A 404 must run onError and leave no partial c.mp4 behind.
        server.enqueue(MockResponse().setResponseCode(404).setBody("not found"))
        assertFalse(download(server.url("/c.mp4").toString(), "c.mp4"))
        assertFalse(File(StoragePaths.getVideoDirectory(context), "c.mp4").exists())
    }
}
