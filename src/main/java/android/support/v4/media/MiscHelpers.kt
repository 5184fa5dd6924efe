/*
 * Static helpers here build strings, Bundles and maps, turn integer codes into constant names, and
 * pass joined text to logging calls. An instance can also serve as a task completion listener that
 * reports through CompletionState, or as a ListenerSet event that calls each PlaybackListener's
 * float event. The builder helpers change the StringBuilder they are given, so the caller sees the
 * appended text afterwards.
 */
package android.support.v4.media

import android.net.Uri
import android.os.Bundle

import completion.CompletionState

import com.applovin.impl.sdk.y_2
import com.applovin.mediation.adapters.ByteDanceMediationAdapter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import util.ListenerSet

import java.util.Collections
import java.util.HashMap

import playback.PlaybackListener

class MiscHelpers() : OnCompleteListener<Any?>, ListenerSet.Event<Any?> {

    /**
     * Both arguments are discarded, so the instance behaves like one made with the no-argument
     * constructor.
     */
    constructor(eventInfo: PlaybackListener.EventInfo?, value: Float) : this()

    /**
     * This runs for any finished task, because the task's outcome is never inspected.
     */
    override fun onComplete(task: Task<Any?>) {
        // The listener is called before completed is set, so the flag still holds its earlier
        // value during onCompleted.
        CompletionState.listener.onCompleted()
        CompletionState.completed = true
    }

    /**
     * A listener that is not a PlaybackListener makes this cast throw ClassCastException.
     */
    override operator fun invoke(obj: Any?) {
        (obj as PlaybackListener).onFloatEvent()
    }

    companion object {
        @JvmStatic
        fun lengthPlusOffset(s: String?, i: Int): Int {
            // A null s becomes the text "null", so (null, 3) gives 4 + 3 = 7, and ("abc", 2) gives
            // 5.
            return s.toString().length + i
        }

        @JvmStatic
        fun migrationStateName(i: Int): String {
            // Codes outside 1–5, including 0, give the four-letter text "null", not a null
            // reference; the other name mappers here follow the same rule.
            return when (i) {
                1 -> "ATTEMPT_MIGRATION"
                2 -> "NOT_GENERATED"
                3 -> "UNREGISTERED"
                4 -> "REGISTERED"
                5 -> "REGISTER_ERROR"
                else -> "null"
            }
        }

        @JvmStatic
        fun statusName(i: Int): String {
            return when (i) {
                1 -> "OK"
                2 -> "BAD_CONFIG"
                3 -> "AUTH_ERROR"
                else -> "null"
            }
        }

        @JvmStatic
        fun makeBundle(key: String?, value: String?): Bundle {
            val bundle = Bundle()
            bundle.putString(key, value)
            return bundle
        }

        @JvmStatic
        fun concatFields(str: String?, number: Int, str2: String?, i: Int): String {
            val sb = StringBuilder(str)
            sb.append(number)
            sb.append(str2)
            sb.append(i)
            return sb.toString()
        }

        @JvmStatic
        fun putFourEntries(
            i: Int, map: HashMap<Any?, Any?>,
            str: String?, i2: Int,
            str2: String?, i3: Int,
            str3: String?, i4: Int, str4: String?
        ) {
            // The puts run in this order, so a repeated key keeps the last value: if str3 equals
            // str, the entry holds i3, not i.
            map[str] = i
            map[str2] = i2
            map[str3] = i3
            map[str4] = i4
        }

        @JvmStatic
        fun appendUri(str: String?, uri: Uri?): String {
            val sb = StringBuilder(str)
            sb.append(uri)
            return sb.toString()
        }

        @JvmStatic
        fun appendIntAndString(sb: StringBuilder, number: Int, str: String?): String {
            // This returns the whole builder content, including anything that was there before,
            // and sb keeps the appended text.
            sb.append(number)
            sb.append(str)
            return sb.toString()
        }

        @JvmStatic
        fun newBuilder(str: String?): StringBuilder {
            val sb = StringBuilder()
            sb.append(str)
            return sb
        }

        @JvmStatic
        fun copyUnmodifiable(map: HashMap<Any?, Any?>): Map<Any?, Any?> {
            // The map is copied first, so later changes to the passed map do not show through;
            // writes to the result throw UnsupportedOperationException.
            return Collections.unmodifiableMap(HashMap(map))
        }

        @JvmStatic
        fun reportMessage(str: String?, str2: String?, logger: y_2, tag: String?) {
            val sb = StringBuilder(str)
            sb.append(str2)
            // The joined text goes to logger.b under the given tag.
            logger.b(tag, sb.toString())
        }

        @JvmStatic
        fun logMessage(str: String?, str2: String?, tag: String?) {
            val sb = StringBuilder(str)
            sb.append(str2)
            com.mbridge.msdk.foundation.tools.y_2.a(tag, sb.toString())
        }

        @JvmStatic
        fun appendLongSegment(sb: StringBuilder, str: String?, j: Long, str2: String?) {
            // Only sb changes, so callers read the result from the builder.
            sb.append(str)
            sb.append(j)
            sb.append(str2)
        }

        @JvmStatic
        fun logAdapterMessage(
            sb: StringBuilder,
            str: String?,
            byteDanceMediationAdapter: ByteDanceMediationAdapter
        ) {
            // The adapter receives the builder's entire content, not only str, and sb still holds
            // str afterwards.
            sb.append(str)
            byteDanceMediationAdapter.log(sb.toString())
        }

        @JvmStatic
        fun appendAll(sb: StringBuilder, str: String?, str2: String?, str3: String?, str4: String?) {
            sb.append(str)
            sb.append(str2)
            sb.append(str3)
            sb.append(str4)
        }

        @JvmStatic
        fun existingPolicyName(i: Int): String {
            return when (i) {
                1 -> "REPLACE_EXISTING"
                2 -> "INCREMENT_FILE_NAME"
                3 -> "DO_NOT_ENQUEUE_IF_EXISTING"
                4 -> "UPDATE_ACCORDINGLY"
                else -> "null"
            }
        }
    }
}
