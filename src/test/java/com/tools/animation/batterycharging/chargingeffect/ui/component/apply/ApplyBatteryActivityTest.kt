/*
 * Exercises ApplyBatteryActivity from a PhotoModel or a local path passed in the intent, across
 * the paths for a saved video, a missing video, a download, a failed download, free and premium
 * apply, and the on-screen controls. saved writes a video file first so the screen finds it
 * locally, while tests that go through the network point the model at a MockWebServer. Results are
 * read from the activity's fields and binding, from PrefsHelper, from the video database, and from
 * Robolectric shadows of toasts, dialogs and started activities. The Before/After hooks reset
 * static state shared between tests: the view model factory, the purchase flag and the inter_apply
 * config default.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.apply

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import app.util.awaitOnMain
import billing.PurchaseManager
import com.tools.animation.batterycharging.chargingeffect.R
import com.tools.animation.batterycharging.chargingeffect.models.PhotoModel
import com.tools.animation.batterycharging.chargingeffect.ui.component.preview.PreviewActivity
import config.RemoteConfigHelper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import picker.ColorPickerDialog
import prefs.PrefsHelper
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import storage.StoragePaths
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ApplyBatteryActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every file the screen reads or writes lives in this directory, so the expected paths are
     * built from it.
     */
    private val videos = StoragePaths.getVideoDirectory(app)
    private val server = MockWebServer()

    /** lifecycle's AndroidViewModelFactory keeps the first Application it is given, but each test has its own. */
    @Before
    @After
    fun forgetViewModelFactory() {
        // The field is static, so null is passed as the receiver, and the factory is rebuilt from
        // the current Application on next use.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun reset() {
        server.shutdown()
        PurchaseManager.getInstance().isPurchased = false
        // inter_apply is put back to false, so only the test that sets it sees the interstitial
        // branch.
        RemoteConfigHelper.remoteConfig.setDefaults(mapOf("inter_apply" to false))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(model: PhotoModel): ApplyBatteryActivity =
        Robolectric.buildActivity(ApplyBatteryActivity::class.java, Intent().putExtra("KEY_INTENT_PHOTO_MODEL", model)).setup().get()

    /** A theme whose video is already saved. */
    private fun saved(id: Int, premium: Int): ApplyBatteryActivity {
        // The file is named after the id, and the model's path is the matching server path, so the
        // screen can find the video without a download.
        File(videos, "v$id.mp4").writeText("video")
        return open(PhotoModel(id, "/videos/v$id.mp4", premium))
    }

    @Test
    fun aSavedVideoPlaysAndTheLoadingDialogClosesWhenReady() {
        // The shadowed battery reports 57, which the screen shows as "57%".
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 57)
        val activity = saved(1, 0)

        assertEquals("$videos/v1.mp4", activity.currentPath)
        // The loading dialog was shown at some point and is closed once the player is ready.
        assertTrue(activity.dialogLoading in ShadowDialog.getShownDialogs())
        assertFalse(activity.dialogLoading.isShowing)
        assertEquals("57%", activity.mBinding.tvPercent.text.toString())
    }

    @Test
    fun aMissingLocalVideoClosesTheLoadingDialogOnThePlayersError() {
        // Only a local path is passed, and it points to a file that doesn't exist, so the player's
        // error is the only thing that closes the loading dialog.
        val intent = Intent().putExtra("KEY_PATH_VIDEO_LOCAL", "$videos/none.mp4")
        val activity = Robolectric.buildActivity(ApplyBatteryActivity::class.java, intent).setup().get()

        assertTrue(activity.dialogLoading in ShadowDialog.getShownDialogs())
        assertFalse(activity.dialogLoading.isShowing)
    }

    @Test
    fun aMissingVideoIsDownloadedPlayedAndKept() {
        server.enqueue(MockResponse().setBody("downloaded"))
        val activity = open(PhotoModel(4, server.url("/videos/d.mp4").toString(), 1))

        val row = awaitOnMain {
            // runCatching turns the failure of opening a database or table that doesn't exist yet
            // into null, instead of an exception.
            runCatching {
                SQLiteDatabase.openDatabase(app.getDatabasePath("videos.db").path, null, SQLiteDatabase.OPEN_READONLY).use {
                    // id, premium and path are joined with commas, so the model with id 4 and
                    // premium 1 gives "4,1,<video dir>/d.mp4".
                    DatabaseUtils.stringForQuery(it, "SELECT id || ',' || premium || ',' || path FROM video", null)
                }
            }.getOrNull()
        }
        assertEquals("4,1,$videos/d.mp4", row)
        assertEquals("downloaded", File(videos, "d.mp4").readText())
        // The request path confirms that the download went to the URL from the model.
        assertEquals("/videos/d.mp4", server.takeRequest().path)
        idle()
        // After idling, the player uses the downloaded file and the overlay is hidden.
        assertEquals("$videos/d.mp4", activity.currentPath)
        assertEquals(View.GONE, activity.mBinding.viewOverlay.visibility)
        assertFalse(activity.dialogLoading.isShowing)
    }

    @Test
    fun aDownloadErrorToastsAndClosesTheScreen() {
        server.enqueue(MockResponse().setResponseCode(404))
        val activity = open(PhotoModel(5, server.url("/videos/e.mp4").toString(), 0))

        // A 404 toasts server_error, finishes the screen, and leaves no partial file behind.
        assertEquals(app.getString(R.string.server_error), awaitOnMain { ShadowToast.getTextOfLatestToast() })
        assertTrue(activity.isFinishing)
        assertFalse(activity.dialogLoading.isShowing)
        assertFalse(File(videos, "e.mp4").exists())
    }

    @Test
    fun aFreeThemeIsSavedThenPreviewedAfterTheMissingInterstitial() {
        // Marking the config as fetched with inter_apply true sends apply through the interstitial
        // branch; no ad is loaded in the test, yet the preview still starts.
        RemoteConfigHelper.isFetched = true
        RemoteConfigHelper.remoteConfig.setDefaults(mapOf("inter_apply" to true))
        ShadowSettings.setCanDrawOverlays(true)
        val activity = saved(2, 0)
        // One resize click before apply sets resizeMode to 2, which is the value expected in prefs
        // below.
        activity.mBinding.ivResize.performClick()

        activity.mBinding.tvApply.performClick()
        idle()

        val prefs = PrefsHelper.instance
        assertEquals("$videos/v2.mp4", prefs.getString(PrefsHelper.KEY_VIDEO_PATH, null))
        // No colour was picked, so the stored colour is the default "FFFFFF".
        assertEquals("FFFFFF", prefs.getString(PrefsHelper.KEY_COLOR, null))
        assertEquals(2, prefs.getInt(PrefsHelper.KEY_RESIZE_MODE, 0))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(2222, started.requestCode)
        assertEquals(PreviewActivity::class.java.name, started.intent.component!!.className)
    }

    @Test
    fun aLockedPremiumThemeAsksToWatchAds() {
        ShadowSettings.setCanDrawOverlays(true)
        val activity = saved(3, 1)

        activity.mBinding.tvApply.performClick()

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // With no ads watched, the dialog asks to watch ads to unlock; the format arguments are
        // taken as given.
        assertEquals(activity.getString(R.string.msg_watch_ads_unlock, 2, 0, 2), shadowOf(dialog).message.toString())
        // No reward arrives in the test, so accepting ends in the error_try_again toast and no id
        // is stored as premium.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(activity.getString(R.string.error_try_again), ShadowToast.getTextOfLatestToast())
        assertTrue(PrefsHelper.getPremiumIds().isEmpty())
    }

    @Test
    fun aPurchaseUnlocksAPremiumThemeAndKeepsItsId() {
        ShadowSettings.setCanDrawOverlays(true)
        // A purchase skips the ads dialog: the id is stored as premium and apply continues
        // straight to the preview.
        PurchaseManager.getInstance().isPurchased = true
        val activity = saved(6, 1)

        activity.mBinding.tvApply.performClick()

        assertEquals(setOf("6"), PrefsHelper.getPremiumIds())
        assertEquals("$videos/v6.mp4", PrefsHelper.instance.getString(PrefsHelper.KEY_VIDEO_PATH, null))
        assertEquals(2222, shadowOf(activity).nextStartedActivityForResult.requestCode)
    }

    @Test
    fun resizeColourAndTapToggleTheControlsAndBackReturnsOk() {
        val activity = saved(7, 0)
        val binding = activity.mBinding

        binding.ivResize.performClick()
        // Each click toggles the mode: the first sets player mode 0 with resizeMode 2, and the
        // second sets player mode 4 with resizeMode 1.
        assertEquals(0, binding.playerView.getResizeMode())
        assertEquals(2, activity.resizeMode)
        binding.ivResize.performClick()
        assertEquals(4, binding.playerView.getResizeMode())
        assertEquals(1, activity.resizeMode)

        binding.ivColor.performClick()
        // Apply is hidden while the picker is open and comes back after a colour is chosen.
        assertEquals(View.INVISIBLE, binding.tvApply.visibility)
        val picker = ShadowDialog.getLatestDialog() as ColorPickerDialog
        // The second palette swatch gives "FF0000" once the posted work is idled.
        picker.palette.getChildAt(1).performClick()
        idle()
        assertEquals("FF0000", activity.colorCode)
        assertEquals(View.VISIBLE, binding.tvApply.visibility)

        // A tap on the root hides every control and the ad frame but keeps the percentage; a
        // second tap shows the controls again.
        binding.root.performClick()
        for (view in listOf(binding.ivClose, binding.ivResize, binding.ivColor, binding.ivPreview, binding.tvApply, binding.frAds)) {
            assertEquals(View.GONE, view.visibility)
        }
        assertEquals(View.VISIBLE, binding.tvPercent.visibility)
        binding.root.performClick()
        assertEquals(View.VISIBLE, binding.tvApply.visibility)
        assertEquals(View.VISIBLE, binding.frAds.visibility)

        // Back sets RESULT_OK before the screen finishes.
        activity.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
