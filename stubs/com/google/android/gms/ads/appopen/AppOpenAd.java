/*
 * Stand-in for the Mobile Ads SDK's AppOpenAd (not served by any registry here). Loading hands
 * back an empty ad at once; showing it shows nothing and only counts the showing.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class AppOpenAd {

    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private static int shownCount;

    private final String adUnitId;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new AppOpenAd(adUnitId));
    }

    public void show(Activity activity) {
        shownCount++;
    }

    /** How many app-open ads have been shown in this process. */
    public static int getShownCount() {
        return shownCount;
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }
    }
}
