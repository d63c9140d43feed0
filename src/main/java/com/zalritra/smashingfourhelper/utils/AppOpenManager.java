/*
 * Holds at most one preloaded app-open ad and shows it when the process comes to the foreground.
 * The activity callbacks keep the most recently started or resumed activity in currentActivity,
 * and clear it when that activity is destroyed. The process-level onStart either shows the stored
 * ad in that activity or, when it cannot, starts a load. A loaded ad stays in appOpenAd until it
 * is shown, and fetchAd starts no new load while one is held.
 */
package com.zalritra.smashingfourhelper.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad each time the app comes to the foreground, while ads are enabled. The
 * process lifecycle reaches onStart through AppOpenManager_LifecycleAdapter.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private final Application application;
    private AppOpenAd appOpenAd;
    private Activity currentActivity;

    public AppOpenManager(Application application) {
        this.application = application;
        // Each instance registers itself twice over, so creating a second instance would give a
        // second manager that loads and shows ads independently.
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Shows the loaded ad once when ads are enabled; otherwise loads one for a later start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // All three conditions must hold: ads on, an ad loaded, and an activity to host it. For
        // example, with ads off and an ad already held, the else branch calls fetchAd, which
        // returns at once and keeps the ad.
        if (Utils.adsEnabled && appOpenAd != null && currentActivity != null) {
            appOpenAd.show(currentActivity);
            // An app-open ad is shown only once, so the reference is dropped. The next onStart
            // finds null and loads a new ad.
            appOpenAd = null;
        } else {
            fetchAd();
        }
    }

    private void fetchAd() {
        if (appOpenAd != null) {
            return;
        }
        // The load is asynchronous, so the ad serves only a later onStart, never the one that
        // started the load. No failure callback is overridden, so a failed load leaves appOpenAd
        // null and the next start tries again.
        AppOpenAd.load(application, AdsUtils.ADMOB_APP_OPEN_ID, new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }
                });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Updated on both start and resume, so the ad is shown over the activity in front.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the destroyed activity that is currently held is cleared, so no ad is shown in a
        // destroyed activity and that activity is not kept alive.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
