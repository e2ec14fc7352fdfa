// Stand-in for the ad SDK, which no registry here serves: only the members that the app calls.
// It serves no ads: a load is answered as received, and a show has nothing to display, so the
// ad is exposed and closed at once.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;

public class UnifiedInterstitialAD {
    private UnifiedInterstitialADListener listener;
    private VideoOption videoOption;
    private int minVideoDuration;
    private int maxVideoDuration;
    private UnifiedInterstitialMediaListener mediaListener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    /** Answers later on the main thread, as a service would; a destroyed ad reports nothing. */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onADReceive();
                }
            }
        });
    }

    /** 0: no video. */
    public int getAdPatternType() {
        return 0;
    }

    public void show(Activity activity) {
        if (listener != null) {
            UnifiedInterstitialADListener shown = listener;
            shown.onADExposure();
            shown.onADClosed();
        }
    }

    public void showAsPopupWindow() {
        show(null);
    }

    public void close() {
    }

    public void destroy() {
        listener = null;
    }

    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    public void setMinVideoDuration(int seconds) {
        minVideoDuration = seconds;
    }

    public void setMaxVideoDuration(int seconds) {
        maxVideoDuration = seconds;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }
}
