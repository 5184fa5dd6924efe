// Stand-in for the ad SDK wrapper's loaded native ad (no ad SDK is used; none is ever created here).
package admodel

class NativeAdWrapper
