// Stand-in for the ad wrapper's app-open ad manager (ads are not served): holds the loaded ad, which stays null, and the foreground activity.
package com.ads.gam.admob;

import android.app.Activity;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager {
    /** The loaded app-open ad; null when none is loaded. */
    public AppOpenAd d;
    /** The current foreground activity. */
    public Activity f;
    public boolean isShowingAd;
}
