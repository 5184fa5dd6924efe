/*
 * Implements several callback interfaces in one class that keeps two captured values, target and
 * extra, and reads them with different casts in each entry point. The future resolver passes
 * target as a Deferred, invoke dispatches on kind, and the revenue listener reads target as a
 * Context and extra as an optional tag. A call whose casts target and extra don't satisfy fails
 * with ClassCastException.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import android.content.Context

import androidx.concurrent.futures.CallbackToFutureAdapter

import kotlinx.coroutines.Deferred

import com.applovin.exoplayer2.a.b
import com.applovin.exoplayer2.ak
import com.applovin.exoplayer2.c.e
import com.applovin.exoplayer2.l.p_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

import drm.DrmEventListener

import kotlin.jvm.internal.i_2

import util.ListenerSet

/**
 * Shared implementation of several callbacks holding two captured values; [kind]
 * selects the behaviour of [invoke].
 */
class AdCallbacks(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val extra: Any?) :
    CallbackToFutureAdapter.Resolver<Any?>, OnPaidEventListener, MaxAdRevenueListener, p_2.a_2<Any?>,
    ListenerSet.Event<Any?> {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // target must be a Deferred; extra and the completer are passed on unchanged, and whatever
        // a returns becomes the resolver's result.
        return CoroutineAdapterKt.a(target as Deferred<Any?>, extra, completer)
    }

    override fun invoke(o: Any?) {
        // Kinds 3 to 6 cast extra to a different type each. Any other kind treats the argument as
        // a DrmEventListener.
        when (kind) {
            // All four kinds pass target as a b.a_2 and the argument as a b; only the cast of
            // extra and the method called differ.
            3 -> com.applovin.exoplayer2.a.a_2.g0(target as b.a_2, extra as ak, o as b)
            4 -> com.applovin.exoplayer2.a.a_2.o(target as b.a_2, extra as Exception, o as b)
            5 -> com.applovin.exoplayer2.a.a_2.d0(target as b.a_2, extra as com.applovin.exoplayer2.g.a_2, o as b)
            6 -> com.applovin.exoplayer2.a.a_2.s(target as b.a_2, extra as e, o as b)
            else -> (o as DrmEventListener).onSessionReleased()
        }
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        // Reads the same fields as the other entry points, ignoring kind: target must be a Context
        // and extra a String or null.
        val context = target as Context
        val tag = extra as String?
        i_2.u(context, ad, 2)
        // i_2.u runs for every ad; the second call runs only when a tag was captured.
        if (tag != null) {
            i_2.x(ad, ad.adUnitId, tag)
        }
    }

    override fun onPaidEvent(value: AdValue) {
        throw NullPointerException()
    }
}
