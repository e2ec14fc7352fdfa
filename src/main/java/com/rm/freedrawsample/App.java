/*
 * Keeps the Application instance in a static field at startup for code lacking a Context.
 */
package com.rm.freedrawsample;

import android.app.Application;
import android.content.Context;

public class App extends Application {
    public static Context sContext;
    public static boolean mIsInited = false;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }
}
