package com.rm.freedrawsample.utils;

import android.content.Context;

/**
 * Sizes of the device's display, in pixels.
 */
public class DevicesUtil {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The golden section of the screen height: height x 0.618.
     */
    public static int getGoldHeight(Context context) {
        return (int) (getScreenHeight(context) * 0.618f);
    }
}
