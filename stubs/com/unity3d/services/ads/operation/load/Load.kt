// Stand-in for Unity Ads' load operation (Unity Ads is not used): a load time-out marks the state and notifies its listener.
package com.unity3d.services.ads.operation.load

class LoadOperationState(private val onTimeout: () -> Unit) {
    var timedOut = false

    fun timeout() {
        timedOut = true
        onTimeout()
    }
}

object LoadModuleDecoratorTimeout {
    @JvmStatic
    fun a(state: LoadOperationState) = state.timeout()
}
