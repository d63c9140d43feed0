/*
 * Runs once per process before any activity starts. The AppOpenManager is not kept in a field,
 * because the callbacks it registers on the application and the process lifecycle keep it
 * reachable.
 */
package com.zalritra.smashingfourhelper;

import android.app.Application;

import com.zalritra.smashingfourhelper.utils.AppOpenManager;

/**
 * The app's Application: creates the AppOpenManager, which registers itself on the process
 * lifecycle.
 */
public class HelperApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new AppOpenManager(this);
    }
}
