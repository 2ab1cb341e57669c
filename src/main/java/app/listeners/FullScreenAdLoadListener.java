/*
 * Handles the outcome of a full-screen video ad load for a FullScreenVideoActivity. Errors are
 * logged and toasted. A loaded ad is stored in activity.fullScreenVideoAd, where
 * AdShowClickListener picks it up, and it gets listeners that log and toast each playback event
 * and each stage of an app download started from the ad. The cached callback sets
 * activity.videoCached once the ad's video has been cached.
 */
package app.listeners;

import app.AppUtils;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.garvitra.ui.FullScreenVideoActivity;

public class FullScreenAdLoadListener implements TTAdNative.FullScreenVideoAdListener {

    @NonNull
    public final FullScreenVideoActivity activity;

    public FullScreenAdLoadListener(@NonNull final FullScreenVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final int errCode, final String errMsg) {
        Log.e("FullScreenVideoActivity", "Callback --> " + "onError: " + errCode + ", " + String.valueOf(errMsg));
        // errMsg goes to the toast as given, with no fallback text.
        AppUtils.showToast(activity, errMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
        Log.e("FullScreenVideoActivity", "Callback --> " + "onFullScreenVideoAdLoad");
        AppUtils.showToast(activity, "FullVideoAd loaded  广告类型：" + FullScreenVideoActivity.getAdTypeName(activity, ad.getFullVideoAdType()), Toast.LENGTH_SHORT);
        // Storing the ad here is what lets AdShowClickListener show it, and that listener clears
        // the field after showing, so each load serves one show.
        activity.fullScreenVideoAd = ad;
        // Each interaction event is logged under the FullScreenVideoActivity tag and echoed as a
        // short toast, and none of them changes activity state.
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d("FullScreenVideoActivity", "Callback --> " + "FullVideoAd show");
                AppUtils.showToast(activity, "FullVideoAd show", Toast.LENGTH_SHORT);
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d("FullScreenVideoActivity", "Callback --> " + "FullVideoAd bar click");
                AppUtils.showToast(activity, "FullVideoAd bar click", Toast.LENGTH_SHORT);
            }

            @Override
            public void onAdClose() {
                Log.d("FullScreenVideoActivity", "Callback --> " + "FullVideoAd close");
                AppUtils.showToast(activity, "FullVideoAd close", Toast.LENGTH_SHORT);
            }

            @Override
            public void onVideoComplete() {
                Log.d("FullScreenVideoActivity", "Callback --> " + "FullVideoAd complete");
                AppUtils.showToast(activity, "FullVideoAd complete", Toast.LENGTH_SHORT);
            }

            @Override
            public void onSkippedVideo() {
                Log.d("FullScreenVideoActivity", "Callback --> " + "FullVideoAd skipped");
                AppUtils.showToast(activity, "FullVideoAd skipped", Toast.LENGTH_SHORT);
            }
        });
        // Only onIdle and onDownloadActive touch activity state, through downloadActiveShown; the
        // other download callbacks just log and toast.
        ad.setDownloadListener(new TTAppDownloadListener() {

            @Override
            public void onIdle() {
                // Resetting the flag here lets the next active download show its one-time hint
                // again.
                activity.downloadActiveShown = false;
            }

            @Override
            public void onDownloadActive(final long totalBytes, final long currBytes, final String fileName, final String appName) {
                Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                // onDownloadActive can fire repeatedly with progress, so the flag limits the long
                // hint toast to the first call. For example, three progress calls after an idle
                // state give one toast and three log lines. Paused, failed, finished and installed
                // events do not reset the flag.
                if (!activity.downloadActiveShown) {
                    activity.downloadActiveShown = true;
                    AppUtils.showToast(activity, "下载中，点击下载区域暂停", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onDownloadPaused(final long totalBytes, final long currBytes, final String fileName, final String appName) {
                Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                // Unlike the active hint, these status toasts appear on every call.
                AppUtils.showToast(activity, "下载暂停，点击下载区域继续", Toast.LENGTH_LONG);
            }

            @Override
            public void onDownloadFailed(final long totalBytes, final long currBytes, final String fileName, final String appName) {
                Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                AppUtils.showToast(activity, "下载失败，点击下载区域重新下载", Toast.LENGTH_LONG);
            }

            @Override
            public void onDownloadFinished(final long totalBytes, final String fileName, final String appName) {
                Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                AppUtils.showToast(activity, "下载完成，点击下载区域重新下载", Toast.LENGTH_LONG);
            }

            @Override
            public void onInstalled(final String fileName, final String appName) {
                Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                AppUtils.showToast(activity, "安装完成，点击下载区域打开", Toast.LENGTH_LONG);
            }
        });
    }

    @Override
    public void onFullScreenVideoCached() {
        Log.e("FullScreenVideoActivity", "Callback --> " + "onFullScreenVideoCached");
        // videoCached stays true once set, since nothing in this listener resets it.
        activity.videoCached = true;
        AppUtils.showToast(activity, "FullVideoAd video cached", Toast.LENGTH_SHORT);
    }
}
