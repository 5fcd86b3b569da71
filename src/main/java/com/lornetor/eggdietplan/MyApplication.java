/*
 * Hands the application object to AppInitializer as soon as the process starts.
 */
package com.lornetor.eggdietplan;

import startup.AppInitializer;

import android.app.Application;

public final class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.initialize(this);
    }
}
