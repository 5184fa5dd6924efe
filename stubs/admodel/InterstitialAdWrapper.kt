// Stand-in for the ad SDK wrapper's loaded interstitial (no ad SDK is used; none is ever created here).
package admodel

class InterstitialAdWrapper {
    /** Loaded and not yet shown. */
    var ready = false

    fun a(): Boolean = ready
}
