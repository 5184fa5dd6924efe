// Stand-in for ads-adservices-java's coroutine adapter (not used): completes a future's completer from a Deferred.
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

object CoroutineAdapterKt {
    /** Sets [completer] from [pending] once it completes; returns [tag], the future's description. */
    @JvmStatic
    @OptIn(ExperimentalCoroutinesApi::class)
    fun a(pending: Deferred<Any?>, tag: Any?, completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        pending.invokeOnCompletion { failure ->
            when (failure) {
                null -> completer.set(pending.getCompleted())
                is CancellationException -> completer.setCancelled()
                else -> completer.setException(failure)
            }
        }
        return tag
    }
}
