/*
 * Combines several loaders into one: the aggregate methods cast held to an array of i0_2 and fold
 * over it, while the no-argument constructor puts an OkHttp RealConnectionPool into held instead.
 * continueLoading repeatedly takes the earliest next-load position and drives the loaders at that
 * position or behind positionUs, until a pass makes no progress. Long.MIN_VALUE marks a loader
 * with nothing left to load and is skipped in both minimum folds; when every loader is skipped,
 * the combined value is Long.MIN_VALUE as well.
 */
package k4

import java.util.concurrent.TimeUnit
import kotlin.math.min

/**
 * Delegates loading to the array of [i0_2] loaders held in [held]; the remaining members return
 * fixed values or the object held in [held].
 */
class CompositeLoader : i0_2, n4.c_2 {
    /**
     * Set once by either constructor; the array methods cast it again on each call.
     */
    @JvmField
    val held: Any?

    constructor(value: Any?) {
        held = value
    }

    override fun c(positionUs: Long, seekPositionUs: Long): Long {
        return 0
    }

    override fun a(positionUs: Long, seekPositionUs: Long): Long {
        return seekPositionUs
    }

    /**
     * Returns true if any loader made progress in any pass. Example: loaders at 5000 and 9000 with
     * positionUs 6000. The first pass asks only the loader at 5000; if it moves to 12000, the next
     * pass asks the loader at 9000, and the loop ends once a pass gets false from every loader it
     * asked.
     */
    override fun continueLoading(positionUs: Long): Boolean {
        var madeProgressThisIteration: Boolean
        var madeProgress: Boolean = false
        do {
            madeProgressThisIteration = false
            val nextLoadPositionUs: Long = getNextLoadPositionUs()
            // Every loader has finished, so none of them is called.
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                break
            }
            // Throws ClassCastException if held is not an Array<i0_2>.
            for (loader in held as Array<i0_2>) {
                val loaderNextLoadPositionUs: Long = loader.nextLoadPositionUs
                // A loader at or behind the playback position is fed even when it is not the
                // earliest one.
                val isLoaderBehind: Boolean = loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= positionUs
                if (loaderNextLoadPositionUs == nextLoadPositionUs || isLoaderBehind) {
                    // `or` does not short-circuit, so every matching loader is called even after
                    // one has returned true.
                    madeProgressThisIteration = madeProgressThisIteration or loader.continueLoading(positionUs)
                }
            }
            madeProgress = madeProgress or madeProgressThisIteration
        } while (madeProgressThisIteration)
        return madeProgress
    }

    override fun l(positionUs: Long, orgSeekPositionUs: Long): Long {
        return 1
    }

    override fun getTimeUs(positionUs: Long): Long {
        return 0
    }

    override fun h(positionUs: Long): Long {
        return 1
    }

    override fun g(positionUs: Long, seekPositionUs: Long): Long {
        return 0
    }

    override fun getBufferedPositionUs(): Long {
        // Minimum over the loaders, skipping finished ones; MAX_VALUE means none were counted and
        // is mapped to MIN_VALUE. For example, 3000, MIN_VALUE and 7000 give 3000.
        var bufferedPositionUs: Long = Long.MAX_VALUE
        for (loader in held as Array<i0_2>) {
            val loaderBufferedPositionUs: Long = loader.bufferedPositionUs
            if (loaderBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = min(bufferedPositionUs, loaderBufferedPositionUs)
            }
        }
        return if (bufferedPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else bufferedPositionUs
    }

    /**
     * Same fold as getBufferedPositionUs, over next-load positions; an empty array also gives
     * Long.MIN_VALUE.
     */
    override fun getNextLoadPositionUs(): Long {
        var nextLoadPositionUs: Long = Long.MAX_VALUE
        for (loader in held as Array<i0_2>) {
            val loaderNextLoadPositionUs: Long = loader.nextLoadPositionUs
            if (loaderNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = min(nextLoadPositionUs, loaderNextLoadPositionUs)
            }
        }
        return if (nextLoadPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else nextLoadPositionUs
    }

    /**
     * True as soon as one loader is loading; false for an empty array.
     */
    override fun isLoading(): Boolean {
        for (loader in held as Array<i0_2>) {
            if (loader.isLoading()) {
                return true
            }
        }
        return false
    }

    override fun j(): Boolean {
        return true
    }

    override fun e(positionUs: Long): o4.i_2 {
        // Returns held itself cast to o4.i_2, not any loader from the array.
        return held as o4.i_2
    }

    override fun d(positionUs: Long, orgSeekPositionUs: Long): Long {
        return -9223372036854775807L
    }

    override fun k(): Long {
        return 0
    }

    override fun reevaluateBuffer(positionUs: Long) {
        // Passes the same positionUs to each loader in array order.
        for (loader in held as Array<i0_2>) {
            loader.reevaluateBuffer(positionUs)
        }
    }

    constructor() {
        val unit = TimeUnit.MINUTES
        // Pool that keeps up to 5 idle connections for at most 5 minutes each, scheduled on the
        // shared TaskRunner.
        held = okhttp3.internal.connection.RealConnectionPool(okhttp3.internal.concurrent.TaskRunner.INSTANCE, 5, 5L, unit)
    }
}
