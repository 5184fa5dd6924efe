// Stand-in for Unity Ads' listener interfaces (Unity Ads is not used).
package com.unity3d.ads

interface IUnityAdsTokenListener {
    fun onUnityAdsTokenReady(token: String?)
}

interface IUnityAdsInitializationListener {
    fun onInitializationComplete()
}
