/*
 * Stateless helpers here join strings, map codes to names, apply a linear transform, convert units
 * and check arguments. An instance can also serve as a ListenerSet event that calls each
 * PlaybackListener's long event. The check helpers report failure only by throwing. The name
 * mappers return the text "null" for unknown codes, while checkedOrdinal and parseCompaction throw
 * instead. The builder helpers append to the StringBuilder they receive.
 */
package android.support.v4.media

import android.os.RemoteException

import com.google.android.gms.internal.ads.zzcaa
import com.mbridge.msdk.foundation.tools.ad_2

import util.ListenerSet

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.j

import playback.PlaybackListener

/**
 * The constructor arguments are not stored, so every instance makes the same call.
 */
class UtilityHelpers(eventInfo: PlaybackListener.EventInfo?, value: Long) : ListenerSet.Event<Any?> {
    /**
     * This throws ClassCastException if the listener is not a PlaybackListener.
     */
    override operator fun invoke(obj: Any?) {
        (obj as PlaybackListener).onLongEvent()
    }

    companion object {
        @JvmStatic
        fun checkedOrdinal(i: Int): Int {
            // Codes 1–4 pass through unchanged; any other value, such as 0 or 5, throws
            // NullPointerException.
            return when (i) {
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun linearMap(f: Float, f2: Float, f3: Float, f4: Float): Float {
            // The value f is shifted by f2, scaled by f3, then offset by f4, so (5, 1, 2, 10)
            // gives (5 − 1) × 2 + 10 = 18.
            return (f - f2) * f3 + f4
        }

        @JvmStatic
        fun toPixels(dp: Float): Int {
            return ad_2.b(com.mbridge.msdk.foundation.controller.a_2.d().f(), dp)
        }

        @JvmStatic
        fun createRemoteException(message: String?, cause: Throwable?): RemoteException {
            // The message and cause go only to zzh; the returned exception is created empty and
            // carries neither.
            zzcaa.zzh(message, cause)
            return RemoteException()
        }

        @JvmStatic
        fun makeTimedValue(timeUnit: TimeUnit, duration: Long, name: String?): com.applovin.impl.sdk.c.b<Long> {
            // The duration is converted to milliseconds before it is passed on, so (SECONDS, 2,
            // name) passes 2000.
            return com.applovin.impl.sdk.c.b.a(name, timeUnit.toMillis(duration))
        }

        @JvmStatic
        fun concatWithLong(str: String?, longValue: Long, str2: String?): String {
            val sb = StringBuilder(str)
            sb.append(longValue)
            sb.append(str2)
            return sb.toString()
        }

        @JvmStatic
        fun concatThree(str: String?, str2: String?, str3: String?): String {
            val sb = StringBuilder(str)
            sb.append(str2)
            sb.append(str3)
            return sb.toString()
        }

        @JvmStatic
        fun concatFour(str: String?, str2: String?, str3: String?, str4: String?): String {
            val sb = StringBuilder(str)
            sb.append(str2)
            sb.append(str3)
            sb.append(str4)
            return sb.toString()
        }

        @JvmStatic
        fun appendIntAndChar(sb: StringBuilder, number: Int, c: Char): String {
            sb.append(number)
            // This returns the full builder text, with any prior content included.
            sb.append(c)
            return sb.toString()
        }

        @JvmStatic
        fun appendAllAndGet(sb: StringBuilder, str: String?, str2: String?, str3: String?, str4: String?): String {
            sb.append(str)
            sb.append(str2)
            sb.append(str3)
            sb.append(str4)
            return sb.toString()
        }

        @JvmStatic
        fun newBuilderWithTwo(str: String?, str2: String?, str3: String?): StringBuilder {
            // The builder itself is returned, not a string, so callers can keep appending.
            val sb = StringBuilder(str)
            sb.append(str2)
            sb.append(str3)
            return sb
        }

        @JvmStatic
        fun requireNonNull(i: Int, str: String?) {
            // Only zero is treated as failure; any nonzero i returns without effect.
            if (i == 0) {
                val e = NullPointerException(j.i(str))
                // j.j receives j's class name and the exception before the throw, so that call
                // runs on every failing path.
                j.j(j::class.java.name, e)
                throw e
            }
        }

        @JvmStatic
        fun rejectNonNull(obj: Any?) {
            // Null is the only value that passes; any object of any type throws
            // ClassCastException.
            if (obj != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun appendMixed(
            sb: StringBuilder, number: Int,
            str: String?, i: Int,
            str2: String?
        ) {
            sb.append(number)
            sb.append(str)
            sb.append(i)
            sb.append(str2)
        }

        @JvmStatic
        fun mergeModeName(i: Int): String {
            return when (i) {
                1 -> "MERGE"
                2 -> "ADD"
                3 -> "SUBTRACT"
                4 -> "INTERSECT"
                5 -> "EXCLUDE_INTERSECTIONS"
                else -> "null"
            }
        }

        @JvmStatic
        fun inclusionName(i: Int): String {
            return when (i) {
                1 -> "INVARIANT"
                2 -> "IN"
                3 -> "OUT"
                else -> "null"
            }
        }

        @JvmStatic
        fun downloadStatusName(i: Int): String {
            // Codes 1–10 are covered, and 0 or anything above 10 maps to "null".
            return when (i) {
                1 -> "NONE"
                2 -> "QUEUED"
                3 -> "DOWNLOADING"
                4 -> "PAUSED"
                5 -> "COMPLETED"
                6 -> "CANCELLED"
                7 -> "FAILED"
                8 -> "REMOVED"
                9 -> "DELETED"
                10 -> "ADDED"
                else -> "null"
            }
        }

        @JvmStatic
        fun parseCompaction(name: String?): Int {
            if (name == null) {
                throw NullPointerException("Name is null")
            }
            // Matching is exact and case-sensitive: "TEXT" gives 2, while "text" or " TEXT" throws
            // IllegalArgumentException naming the value.
            return when (name) {
                "AUTO" -> 1
                "TEXT" -> 2
                "BYTE" -> 3
                "NUMERIC" -> 4
                else -> throw IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction." + name)
            }
        }
    }
}
