/*
 * Checks that the kind passed to ChargingCallbacks picks which object fromBundle builds from a
 * Bundle, and that missing keys fall back to defaults. It also calls e with the test Application
 * before and after an installer is recorded for the app's own package.
 */
package charging.ui

import android.os.Bundle
import exoplayer.source.o0_2
import i5.p_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChargingCallbacksTest {
    @Test
    fun fromBundleBuildsAVideoSizeForKindZeroWithDefaultsForMissingKeys() {
        // Only key "1" is set, so 720 becomes the height while width and rotation stay 0 and the
        // pixel ratio stays 1.
        val size = ChargingCallbacks(0).fromBundle(Bundle().apply { putInt("1", 720) }) as p_2

        assertEquals(listOf(0, 720, 0), listOf(size.width, size.height, size.rotation))
        assertEquals(1F, size.pixelRatio)
    }

    @Test
    fun fromBundleBuildsTrackGroupsForKindOne() {
        val bundle = Bundle().apply { putParcelableArrayList("0", arrayListOf(Bundle(), Bundle())) }

        // Each Bundle in the list under key "0" becomes one group, so two Bundles give two groups
        // and no list gives none.
        assertEquals(2, (ChargingCallbacks(1).fromBundle(bundle) as o0_2).groups.size)
        assertEquals(0, (ChargingCallbacks(1).fromBundle(Bundle()) as o0_2).groups.size)
    }

    @Test
    fun installerNameIsHandedOnOrEmpty() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("", ChargingCallbacks(0).e(app))

        // The shadowed package manager records the installer for the app's own package, and the
        // second call expects that name back.
        app.packageManager.setInstallerPackageName(app.packageName, "com.store.app")
        assertEquals("com.store.app", ChargingCallbacks(0).e(app))
    }
}
