// Stand-in for the ad SDK's entry point (the real SDK is not served): no ads are fetched;
// the calls the app makes answer on the main thread, later, never inside the call.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    static final TTAdManager manager = new TTAdManager();

    public static void init(Context context, final InitCallback callback) {
        later(callback::success);
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
