// Stand-in for Unity Ads' web-view bridge invocations (Unity Ads is not used): invocations handed on are recorded.
package com.unity3d.services.core.webview.bridge

/** One call from the web view to native code. */
class Invocation

interface IInvocationCallbackInvoker {
    fun invokeCallback(invocation: Invocation)
}

object SharedInstances {
    /** The invocations handed on, in order. */
    val invocations = mutableListOf<Invocation>()

    @JvmStatic
    fun a(invocation: Invocation) {
        invocations += invocation
    }
}
