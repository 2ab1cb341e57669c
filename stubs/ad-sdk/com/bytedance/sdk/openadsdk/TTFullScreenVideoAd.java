// Stand-in for a full-screen video ad (the real SDK is not served): showing it plays nothing and
// reports show, then close, later on the main thread to the listener set at that time.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public FullScreenVideoAdInteractionListener interactionListener;
    public TTAppDownloadListener downloadListener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public int getFullVideoAdType() {
        return TTAdConstant.AD_TYPE_COMMON_VIDEO;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        TTAdSdk.later(() -> {
            if (interactionListener != null) interactionListener.onAdShow();
        });
        TTAdSdk.later(() -> {
            if (interactionListener != null) interactionListener.onAdClose();
        });
    }
}
