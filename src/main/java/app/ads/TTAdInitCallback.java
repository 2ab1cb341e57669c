/*
 * Logs the outcome of ad SDK initialisation under the TTAdManagerHolder tag, including the failure
 * code and message.
 */
package app.ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * TTAdSdk 初始化回调
 */
public final class TTAdInitCallback implements TTAdSdk.InitCallback {

    @Override
    public void fail(int code, String msg) {
        Log.i("TTAdManagerHolder", "fail:  code = " + code + " msg = " + msg);
    }

    @Override
    public void success() {
        Log.i("TTAdManagerHolder", "success: ");
    }
}
