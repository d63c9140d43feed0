/*
 * Stand-in for the Mobile Ads SDK's AppOpenAd (not served by any registry here). Loading hands
 * back an empty ad at once; showing it shows nothing and only keeps the activity it was shown in.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class AppOpenAd {

    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private static Activity lastShownIn;

    private final String adUnitId;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback loadCallback) {
        // Never reports a failure, while the SDK's loads can fail and their results arrive later.
        loadCallback.onAdLoaded(new AppOpenAd(adUnitId));
    }

    public void show(Activity activity) {
        lastShownIn = activity;
    }

    /** The activity over which the last app-open ad was shown, or null before the first. */
    public static Activity getLastShownIn() {
        return lastShownIn;
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }
    }
}
