/*
 * Stand-in for Firebase Analytics (not served by any registry here). It sends nothing anywhere:
 * it only keeps the last screen that the app reported, so that the app's screen reports can be
 * seen.
 */
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private String currentScreen;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * No main-thread check here, while the SDK ignores calls from other threads.
     */
    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        currentScreen = screenClassOverride != null ? screenClassOverride : screenName;
    }

    /** The last screen reported, or null before the first report. */
    public String getCurrentScreen() {
        return currentScreen;
    }
}
