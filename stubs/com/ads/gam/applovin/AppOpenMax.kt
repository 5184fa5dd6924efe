// Stand-in for the ad wrapper's AppLovin app-open manager (ads are not served).
package com.ads.gam.applovin

class AppOpenMax
