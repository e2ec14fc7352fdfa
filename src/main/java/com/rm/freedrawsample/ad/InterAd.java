/*
 * Loads one interstitial ad through the ad SDK for a given Activity and shows it on request. init
 * stores the Activity, builds a fresh UnifiedInterstitialAD via getIAD, applies video options and
 * starts the load. The listener sets mAdIsLoaded when the ad arrives. showInterAd shows the ad
 * only after that flag is set, then clears MainActivity.mShouldShowInterAd. When the user closes
 * the ad, the listener destroys it and calls init again with the stored Activity, so a new ad is
 * loading for the next show.
 */
package com.rm.freedrawsample.ad;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.rm.freedrawsample.Constants;
import com.rm.freedrawsample.ui.MainActivity;

public class InterAd {
    private UnifiedInterstitialAD iad;

    private Activity mActivity;
    private boolean mAdIsLoaded;

    /**
     * A null Activity returns early: the existing ad and the loaded flag are left as they were,
     * and no load starts.
     */
    public void init(final Activity activity) {
        this.mActivity = activity;
        if(mActivity == null)
            return;
        iad = getIAD();
        setVideoOption();
        /*
         * 拉取广告，成功之后会回调onADReceive接口
         */
        iad.loadAD();
    }

    /**
     * 设置视频的相关参数
     */
    private void setVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.build();
        // Applies muted autoplay and a muted detail page to the ad built in getIAD. This must run
        // after iad is assigned, because it dereferences the field.
        VideoOption videoOption = builder.setAutoPlayMuted(true)
                .setAutoPlayPolicy(0)
                .setDetailPageMuted(true).build();

        iad.setVideoOption(videoOption);

        // Passes the bounds 1 and 30 from the two getters below to the SDK as the allowed video
        // duration range.
        iad.setMinVideoDuration(getMinVideoDuration());
        iad.setMaxVideoDuration(getMaxVideoDuration());
    }

    private int getMaxVideoDuration() {
        return 30;
    }

    private int getMinVideoDuration() {
        return 1;
    }

    private UnifiedInterstitialAD getIAD() {
        String posId = getPosID();
        // Closes and destroys any previous ad before the field is pointed at a new instance, so
        // the old one is released first.
        if (iad != null) {
            iad.close();
            iad.destroy();
            iad = null;
        }
        iad = new UnifiedInterstitialAD(mActivity, posId, new UnifiedInterstitialADListener() {
            /**
             * 广告加载成功，可在此回调后进行广告展示
             **/
            @Override
            public void onADReceive() {
                // Marks the ad ready; until this runs, showInterAd does nothing.
                mAdIsLoaded = true;
                // 视频类型的广告才设置视频回调
                if (iad.getAdPatternType() == 2) {
                    iad.setMediaListener(new UnifiedInterstitialMediaListener() {
                        @Override
                        public void onVideoInit() {

                        }

                        @Override
                        public void onVideoLoading() {

                        }

                        @Override
                        public void onVideoPageOpen() {

                        }

                        @Override
                        public void onVideoPageClose() {

                        }

                        /**
                         * 视频素材文件缓存成功
                         **/
                        @Override
                        public void onVideoReady(long videoDuration) {

                        }

                        /** 视频开始播放 **/
                        @Override
                        public void onVideoStart() {

                        }

                        /** 视频暂停播放 **/
                        @Override
                        public void onVideoPause() {

                        }

                        /** 视频播放完毕 **/
                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onVideoError(AdError adError) {
                        }
                    });
                }
            }

            /**
             * 广告曝光
             **/
            @Override
            public void onADExposure() {

            }

            /**
             * 广告点击
             **/
            @Override
            public void onADClicked() {

            }

            /**
             * 广告关闭，释放后重新拉取
             **/
            @Override
            public void onADClosed() {
                // clearInterAd resets the flag and destroys this ad first. Then init builds and
                // loads a replacement with the same Activity, so each close triggers exactly one
                // new load.
                clearInterAd();
                init(mActivity);
            }

            /**
             * 当广告打开浮层或应用内浏览器时调用
             */
            @Override
            public void onADOpened() {

            }

            /**
             * 当点击广告后即将离开当前应用时调用
             */
            @Override
            public void onADLeftApplication() {

            }

            /**
             * 插屏广告视频素材加载成功
             */
            @Override
            public void onVideoCached() {

            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {

            }


            // A failed load leaves mAdIsLoaded as it was, and nothing here retries.
            @Override
            public void onNoAD(AdError e) {
            }
        });

        return iad;
    }

    private void showAD() {
        if (iad != null) {
            iad.show(mActivity);
        }
    }

    /**
     * Shows the current ad as a popup window instead of full screen; does nothing when no ad
     * object exists.
     */
    private void showAsPopup() {
        if (iad != null) {
            iad.showAsPopupWindow();
        }
    }

    private void close() {
        if (iad != null) {
            iad.close();
        }
    }

    private String getPosID() {
        return Constants.InterstitialPosID;
    }

    /**
     * Shows the ad only when a load has completed and an ad object exists, then clears
     * MainActivity's static flag. Otherwise nothing happens and that flag keeps its value.
     */
    public void showInterAd() {
        if(mAdIsLoaded) {
            if(iad != null) {
                iad.show(mActivity);
                MainActivity.mShouldShowInterAd = false;
            }
        }
    }

    /**
     * Resets the loaded flag and destroys the ad only if one exists. Call init afterwards to load
     * again.
     */
    public void clearInterAd() {
        if (iad != null) {
            mAdIsLoaded = false;
            iad.destroy();
            iad = null;
        }
    }
}
