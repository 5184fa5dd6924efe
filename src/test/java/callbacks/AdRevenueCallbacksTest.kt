/*
 * Checks that AdCallbacks.onAdRevenuePaid records a paid entry in both cases, and adds a keyed
 * entry only when a tag is given.
 */
package callbacks

import com.applovin.mediation.MaxAd
import kotlin.jvm.internal.i_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import androidx.privacysandbox.ads.adservices.java.internal.AdCallbacks

@RunWith(RobolectricTestRunner::class)
class AdRevenueCallbacksTest {
    private val ad = object : MaxAd {
        override val adUnitId = "unit-1"
    }

    /**
     * The paid and keyed lists are read through i_2 and outlive a single call, so they are emptied
     * before each test and again between the two calls.
     */
    @Before
    fun clear() {
        i_2.paid.clear()
        i_2.keyed.clear()
    }

    @Test
    fun revenueIsKeyedByUnitOnlyWithATag() {
        AdCallbacks(0, RuntimeEnvironment.getApplication(), "banner").onAdRevenuePaid(ad)
        val paid = i_2.paid.single()
        assertSame(ad, paid.ad)
        assertEquals(2, paid.source)
        val keyed = i_2.keyed.single()
        assertEquals(listOf(ad, "unit-1", "banner"), listOf(keyed.ad, keyed.adUnitId, keyed.tag))

        clear()
        AdCallbacks(0, RuntimeEnvironment.getApplication(), null).onAdRevenuePaid(ad)
        assertEquals(1, i_2.paid.size)
        assertTrue(i_2.keyed.isEmpty())
    }
}
