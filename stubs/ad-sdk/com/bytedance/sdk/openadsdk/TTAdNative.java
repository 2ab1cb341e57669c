// Stand-in for the ad SDK's loader (the real SDK is not served): a slot with a code id is
// answered with an ad, one without it with an error, always later on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public class TTAdNative {

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public static final int ERROR_NO_CODE_ID = 40006;

    public final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
        if (TextUtils.isEmpty(adSlot.codeId)) {
            TTAdSdk.later(() -> listener.onError(ERROR_NO_CODE_ID, "code id is empty"));
            return;
        }
        TTAdSdk.later(() -> {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        });
    }

    public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
        if (TextUtils.isEmpty(adSlot.codeId)) {
            TTAdSdk.later(() -> listener.onError(ERROR_NO_CODE_ID, "code id is empty"));
            return;
        }
        TTAdSdk.later(() -> listener.onSplashAdLoad(new TTSplashAd(context)));
    }
}
