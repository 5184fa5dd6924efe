// Stand-in for Unity Ads' show operation (Unity Ads is not used): a show time-out marks the state and notifies its listener.
package com.unity3d.services.ads.operation.show

class ShowOperationState(private val onTimeout: () -> Unit) {
    var timedOut = false
        private set

    companion object {
        @JvmStatic
        fun c(state: ShowOperationState) {
            state.timedOut = true
            state.onTimeout()
        }
    }
}
