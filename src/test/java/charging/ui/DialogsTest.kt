/*
 * Checks the two simple dialogs on a plain Activity: SettingsDialog runs its callback only from
 * the settings button, and LoadingDialog shows its Lottie animation. Both dialogs are built and
 * shown in the test, and their state is read back through shadows and their views.
 */
package charging.ui

import android.app.Activity
import app.util.awaitOnMain
import com.airbnb.lottie.LottieAnimationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun settingsRunsTheCallbackThenClosesAndCancelOnlyCloses() {
        var settingsOpened = 0
        // The counter shows whether the callback ran: it goes to 1 after the settings button and
        // stays 1 after cancel.
        val settings = SettingsDialog(activity) { settingsOpened++ }.apply { show() }
        // Neither dialog can be dismissed by back or an outside tap, so only its buttons close it.
        assertFalse(shadowOf(settings).isCancelable)
        settings.binding.tvSettings.performClick()
        assertEquals(1, settingsOpened)
        assertFalse(settings.isShowing)

        val cancel = SettingsDialog(activity) { settingsOpened++ }.apply { show() }
        cancel.binding.tvCancel.performClick()
        assertEquals(1, settingsOpened)
        assertFalse(cancel.isShowing)
    }

    @Test
    fun loadingShowsItsAnimation() {
        val dialog = LoadingDialog(activity).apply { show() }

        // The animation view is the first child of the dialog's content view.
        val animation = dialog.contentView.getChildAt(0) as LottieAnimationView
        assertTrue(dialog.isShowing)
        assertFalse(shadowOf(dialog).isCancelable)
        assertTrue(animation.isShown)
        // The animation is sized to 35% of the screen width; on a 320-pixel-wide screen that would
        // be 112 pixels.
        assertEquals(activity.resources.displayMetrics.widthPixels * 35 / 100, animation.layoutParams.width)
        // The composition loads asynchronously, so the test waits for it before checking that it
        // has layers.
        assertTrue(awaitOnMain { animation.composition }.layers.isNotEmpty())
    }
}
