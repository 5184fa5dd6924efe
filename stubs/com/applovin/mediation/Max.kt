// Stand-in for AppLovin MAX's ad and revenue listener (AppLovin is not used).
package com.applovin.mediation

interface MaxAd {
    val adUnitId: String
}

interface MaxAdRevenueListener {
    fun onAdRevenuePaid(ad: MaxAd)
}
