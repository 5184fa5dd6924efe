/*
 * Robolectric tests for the settings screen hosted in MainActivity. Each test fully launches the
 * activity, finds its single SettingsFragment, clicks rows on the fragment's binding, then checks
 * what followed: intents queued on the application shadow, values in the default shared
 * preferences, toasts, dialogs and log lines. The queue helpers on the shadow remove each intent
 * as they return it, so the order of those calls matters. AppFlags.active is global state that the
 * rate tests set before each tap.
 */
package settings.ui

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tools.animation.batterycharging.chargingeffect.R
import com.tools.animation.batterycharging.chargingeffect.service.BatteryService
import com.tools.animation.batterycharging.chargingeffect.ui.component.device.DeviceActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.language.LanguageActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.main.MainActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.policy.PolicyActivity
import databinding.FragmentSettingsBinding
import dialogs.RateDialog
import dialogs.RatedDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import state.AppFlags
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * nextStartedActivity, nextStartedService and nextStoppedService each remove the oldest queued
     * intent, and return null once the queue is empty.
     */
    private val started = shadowOf(app)
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * setup() runs the activity through create, start, resume and visible, so the fragment is
     * attached and its views are laid out before any click.
     */
    private fun launch(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    /**
     * single() throws unless exactly one SettingsFragment is attached, so a duplicate fragment
     * fails the test rather than being silently ignored.
     */
    private val ActivityController<MainActivity>.screen: FragmentSettingsBinding
        get() = get().supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single().binding

    /**
     * Index 2 of compoundDrawables is the right-hand drawable; its source resource id is what gets
     * compared with the arrow drawables.
     */
    private fun TextView.arrow() = shadowOf(compoundDrawables[2]).createdFromResId

    /**
     * Replaces the ActivityManager shadow's running-service list with one entry per class given;
     * calling it with no classes empties the list.
     */
    private fun runningServices(vararg running: Class<*>) {
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(am).setServices(running.map { ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, it) } })
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly; returns null
     * when no view matches.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Test
    fun durationRowOpensAndClosesTheListAndAPickIsSavedInMilliseconds() {
        val screen = launch().screen
        // 15s is the label shown before any duration has been picked.
        assertEquals("15s", screen.tvDuration.text)
        assertEquals(R.drawable.ic_arrow_down, screen.tvDuration.arrow())
        screen.lnDurations.performClick()
        assertEquals(View.VISIBLE, screen.popupDurations.visibility)
        assertEquals(R.drawable.ic_arrow_up, screen.tvDuration.arrow())
        screen.lnDurations.performClick()
        assertEquals(View.GONE, screen.popupDurations.visibility)
        assertEquals(R.drawable.ic_arrow_down, screen.tvDuration.arrow())

        screen.lnDurations.performClick()
        screen.tv7s.performClick()
        assertEquals("7s", screen.tvDuration.text)
        assertEquals(View.GONE, screen.popupDurations.visibility)
        assertEquals(R.drawable.ic_arrow_down, screen.tvDuration.arrow())
        // The pick is stored as seconds times 1000 under "time_delay", so 7s becomes 7000.
        assertEquals(7000L, prefs.getLong("time_delay", 0))
    }

    @Test
    fun thePickedDurationShowsAgainAfterARestart() {
        val first = launch()
        // performClick fires the listener even though the list was never opened.
        first.screen.tv12s.performClick()
        // A full teardown forces the second launch to build a new fragment, which must read the
        // pick back from preferences.
        first.pause().stop().destroy()
        assertEquals("12s", launch().screen.tvDuration.text)
    }

    @Test
    fun serviceSwitchStartsAndStopsTheService() {
        val screen = launch().screen
        assertFalse(screen.switchService.isChecked)
        screen.switchService.performClick()
        assertEquals(BatteryService::class.java.name, started.nextStartedService.component!!.className)
        screen.switchService.performClick()
        assertEquals(BatteryService::class.java.name, started.nextStoppedService.component!!.className)
    }

    @Test
    fun switchFollowsTheRunningServiceOnEachResumeWithoutStartingItAgain() {
        // This is set before launch, so the very first resume already sees the service running.
        runningServices(BatteryService::class.java)
        val controller = launch()
        assertTrue(controller.screen.switchService.isChecked)
        // Null shows that checking the switch from the service state did not start the service
        // again.
        assertNull(started.nextStartedService)
        runningServices()
        // Pause then resume repeats the resume-time check, this time against the empty list.
        controller.pause().resume()
        assertFalse(controller.screen.switchService.isChecked)
    }

    @Test
    fun languageRowOpensTheLanguageScreenAndTheLabelShowsTheSavedLanguage() {
        val controller = launch()
        assertEquals("English", controller.screen.tvLanguage.text)
        controller.screen.lnLanguage.performClick()
        val intent = started.nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("KEY_SETTING", false))
        // The language is written straight into preferences without the language screen, so only
        // the resume can refresh the label.
        prefs.edit().putString("VALUE_LANGUAGE", "Deutsch").apply()
        controller.pause().resume()
        assertEquals("Deutsch", controller.screen.tvLanguage.text)
    }

    @Test
    fun helpWritesTheSupportMailWithTheAppAndDeviceBelowBlankLines() {
        launch().screen.lnHelp.performClick()
        val mail = started.nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf("support@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        val appName = app.getString(R.string.app_name)
        assertEquals(app.getString(R.string.email_title, appName, app.packageName), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val line = "-------------------------------"
        // Four newlines leave room for the user's message above the dashed blocks that carry the
        // app and device details.
        assertEquals(
            "\n\n\n\n$line\nApp: $appName\n$line\nDevice: ${Build.MODEL}\nVersion: 1.4.8\nAndroid: ${Build.VERSION.SDK_INT}",
            mail.getStringExtra(Intent.EXTRA_TEXT),
        )
    }

    @Test
    fun helpWithNoMailAppShowsTheNoSupportToast() {
        // With checkActivities(true), starting an intent that no activity resolves throws instead
        // of queuing it, which leads to the toast.
        started.checkActivities(true)
        launch().screen.lnHelp.performClick()
        assertNull(started.nextStartedActivity)
        assertEquals(app.getString(R.string.no_support), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareSendsTheAppTextAndStoreLink250msAfterTheTap() {
        launch().screen.lnShare.performClick()
        // At 249 ms the delayed share has not fired; one more millisecond reaches the 250 ms post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(249))
        assertNull(started.nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        val share = started.nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertEquals(
            app.getString(R.string.app_name) + "\n" + app.getString(R.string.mas) +
                "\nhttps://play.google.com/store/apps/details?id=" + app.packageName,
            share.getStringExtra(Intent.EXTRA_TEXT),
        )
    }

    @Test
    fun deviceAndPolicyRowsOpenTheirScreens() {
        val screen = launch().screen
        screen.lnDevice.performClick()
        assertEquals(DeviceActivity::class.java.name, started.nextStartedActivity.component!!.className)
        screen.lnPolicy.performClick()
        assertEquals(PolicyActivity::class.java.name, started.nextStartedActivity.component!!.className)
    }

    @Test
    fun rateShowsTheThanksDialogOnceRated() {
        // commit() writes the flag synchronously, so the fragment already reads rated = true at
        // launch.
        app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("rated", true).commit()
        AppFlags.active = true
        launch().screen.lnRateUs.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is RatedDialog)
        // The thanks-dialog path leaves AppFlags.active untouched, unlike the rating path, which
        // clears it.
        assertTrue(AppFlags.active)
    }

    @Test
    fun rateAsksForStarsAndOnlyAHighRatingRequestsTheInAppReview() {
        val screen = launch().screen
        // Both passes run on the same screen: 2 stars must not request a review, while 5 stars
        // must. The second pass's any() still holds because the first pass logged nothing.
        for ((stars, asked) in listOf("2 ★" to false, "5 ★" to true)) {
            AppFlags.active = true
            screen.lnRateUs.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog is RateDialog && dialog.isShowing)
            assertFalse(AppFlags.active)
            // The star option is found by its visible text in the dialog's view tree.
            dialog.window!!.decorView.withText(stars)!!.performClick()
            assertFalse(dialog.isShowing)
            // The review request is detected only through a PlayCore-tagged log line containing
            // requestInAppReview.
            assertEquals(asked, ShadowLog.getLogsForTag("PlayCore").any { "requestInAppReview" in it.msg })
        }
    }
}
