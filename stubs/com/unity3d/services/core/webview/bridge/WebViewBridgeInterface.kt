// Stand-in for Unity Ads' web-view bridge (Unity Ads is not used): records the data of each callback and invocation message it receives.
package com.unity3d.services.core.webview.bridge

import android.net.Uri
import android.webkit.WebView
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat

class WebViewBridgeInterface {
    val callbacks = mutableListOf<String?>()
    val invocations = mutableListOf<String?>()

    fun onHandleCallback(
        view: WebView?,
        message: WebMessageCompat?,
        sourceOrigin: Uri?,
        isMainFrame: Boolean,
        replyProxy: JavaScriptReplyProxy?
    ) {
        callbacks += message?.data
    }

    fun onHandleInvocation(
        view: WebView?,
        message: WebMessageCompat?,
        sourceOrigin: Uri?,
        isMainFrame: Boolean,
        replyProxy: JavaScriptReplyProxy?
    ) {
        invocations += message?.data
    }
}
