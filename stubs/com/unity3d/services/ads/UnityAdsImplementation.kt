// Stand-in for Unity Ads' implementation (Unity Ads is not used): delivers the current token, null while none is set.
package com.unity3d.services.ads

import com.unity3d.ads.IUnityAdsTokenListener

object UnityAdsImplementation {
    @JvmStatic
    var token: String? = null

    @JvmStatic
    fun a(listener: IUnityAdsTokenListener) {
        listener.onUnityAdsTokenReady(token)
    }
}
