/*
 * Pins the behaviour of helpers in MiscHelpers and UtilityHelpers: name lookups for codes, enum
 * parsing, argument checks and small value builders. It also checks the order in which a
 * completion listener runs and CompletionState.completed is set.
 */
package callbacks

import android.support.v4.media.MiscHelpers
import android.support.v4.media.UtilityHelpers
import com.google.android.gms.tasks.Tasks
import completion.CompletionState
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaHelpersTest {
    @Test
    fun nameTablesGiveTheTextNullForUnknownCodes() {
        assertEquals("REGISTERED", MiscHelpers.migrationStateName(4))
        assertEquals("DO_NOT_ENQUEUE_IF_EXISTING", MiscHelpers.existingPolicyName(3))
        assertEquals("DELETED", UtilityHelpers.downloadStatusName(9))
        // A code outside its table returns the four-letter string "null", not a null reference.
        for (name in listOf(
            MiscHelpers.migrationStateName(6), MiscHelpers.statusName(0), MiscHelpers.existingPolicyName(-1),
            UtilityHelpers.mergeModeName(6), UtilityHelpers.inclusionName(4), UtilityHelpers.downloadStatusName(11)
        )) {
            assertEquals("null", name)
        }
    }

    @Test
    fun parseCompactionMatchesExactNamesOnly() {
        assertEquals(3, UtilityHelpers.parseCompaction("BYTE"))
        // The expected messages are the ones Java's Enum.valueOf gives for a null name and for a
        // name with no matching constant, so only exact constant names parse.
        try {
            UtilityHelpers.parseCompaction(null)
            fail()
        } catch (e: NullPointerException) {
            assertEquals("Name is null", e.message)
        }
        try {
            UtilityHelpers.parseCompaction("text")
            fail()
        } catch (e: IllegalArgumentException) {
            assertTrue(e.message!!.endsWith("Compaction.text"))
        }
    }

    @Test
    fun checksRejectWhatTheirCommentsSay() {
        assertEquals(4, UtilityHelpers.checkedOrdinal(4))
        // 4 passes through unchanged, while 0 and 5, on either side of it, must each throw
        // NullPointerException.
        for (outside in listOf(0, 5)) {
            try {
                UtilityHelpers.checkedOrdinal(outside)
                fail("$outside passed")
            } catch (expected: NullPointerException) {
            }
        }
        UtilityHelpers.requireNonNull(1, "value")
        try {
            // 0 must throw a NullPointerException whose message ends with "parameter" followed by
            // the name passed in, here "value".
            UtilityHelpers.requireNonNull(0, "value")
            fail()
        } catch (e: NullPointerException) {
            assertTrue(e.message!!.endsWith("parameter value"))
        }
        UtilityHelpers.rejectNonNull(null)
        try {
            UtilityHelpers.rejectNonNull("x")
            fail()
        } catch (expected: ClassCastException) {
        }
    }

    @Test
    fun valueHelpersFollowTheirStatedExamples() {
        assertEquals(10f, UtilityHelpers.linearMap(5f, 2f, 3f, 1f), 0f)
        assertEquals(2000L, UtilityHelpers.makeTimedValue(TimeUnit.SECONDS, 2, "timeout").defaultValue)
        assertEquals(6, MiscHelpers.lengthPlusOffset(null, 2))
        assertEquals("v3-7", MiscHelpers.concatFields("v", 3, "-", 7))
        val map = HashMap<Any?, Any?>()
        // The entries repeat key "k", so the map ends with three keys and "k" holds 4 from the
        // later entry.
        MiscHelpers.putFourEntries(1, map, "k", 2, "m", 3, "n", 4, "k")
        assertEquals(4, map["k"])
        val copy = MiscHelpers.copyUnmodifiable(map)
        // Clearing the source afterwards leaves the copy with its three entries, so
        // copyUnmodifiable copies the map rather than wrapping it.
        map.clear()
        assertEquals(3, copy.size)
    }

    @Test
    fun completionListenerRunsBeforeTheFlagIsSet() {
        var flagSeenByListener: Boolean? = null
        CompletionState.completed = false
        // The listener records the flag as it sees it. Seeing false there, and true afterwards,
        // shows that the listener runs before completed is set.
        CompletionState.listener = CompletionState.Listener { flagSeenByListener = CompletionState.completed }
        MiscHelpers().onComplete(Tasks.forResult<Any?>(Unit))
        assertEquals(false, flagSeenByListener)
        assertTrue(CompletionState.completed)
    }
}
