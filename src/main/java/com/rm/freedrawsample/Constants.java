/*
 * Holds shared string constants: a key string, the app ID and the splash, interstitial and banner
 * position IDs. InterAd reads the interstitial one when it builds its ad.
 */
package com.rm.freedrawsample;

public class Constants {
    public static final String IS_FIRST_IN = "is_first_in";
    public static final String APPID = "YOUR_APP_ID";// 这里写你自己的APPID
    //开屏
    public static final String SplashPosID = "YOUR_SPLASH_POS_ID";// 这里写你自己的posId
    //插屏
    public static final String InterstitialPosID = "YOUR_INTERSTITIAL_POS_ID";// 这里写你自己的posId
    //banner
    public static final String BannerPosID = "YOUR_BANNER_POS_ID";// 这里写你自己的posId
}
