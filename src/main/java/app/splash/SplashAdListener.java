/*
 * Drives the splash screen from ad callbacks. A loaded ad's view goes into the activity's splash
 * container. A load error, a timeout, a missing view or container, a finishing activity, a skip or
 * the end of the countdown each send the activity on through openMainFrom. Clicks and impressions
 * are ignored.
 */
package app.splash;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.garvitra.SplashActivity;

/**
 * 广告监听
 */
public class SplashAdListener implements TTAdNative.SplashAdListener {
    public final SplashActivity activity;

    @Override
    public void onError(int code, String message) {
        SplashActivity.openMainFrom(activity);
    }

    public SplashAdListener(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        // A null ad returns without calling openMainFrom and without attaching an interaction
        // listener.
        if (ad == null)
            return;
        View splashView = ad.getSplashView();
        if (splashView != null && activity.mSplashContainer != null && !activity.isFinishing()) {
            // Clearing the container first leaves the splash view as its only child.
            activity.mSplashContainer.removeAllViews();
            //把SplashView 添加到ViewGroup中
            activity.mSplashContainer.addView(splashView);
        } else {
            SplashActivity.openMainFrom(activity);
        }

        //设置SplashView的交互监听器
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onAdSkip() {
                SplashActivity.openMainFrom(activity);
            }

            @Override
            public void onAdTimeOver() {
                SplashActivity.openMainFrom(activity);
            }
        });
    }

    @Override
    public void onTimeout() {
        SplashActivity.openMainFrom(activity);
    }
}
