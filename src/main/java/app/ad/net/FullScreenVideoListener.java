/*
 * Receives the SDK's results for one full-screen video load and writes them into the AdLoader that
 * started it. On load it stores the ad on the owner and attaches two listeners. The first forwards
 * show, click, close, complete and skip events to the owner's current interaction listener. The
 * second tracks download activity in owner.downloading. Errors are only logged. The kept codeId
 * goes back to owner.loadAd after a close or a completion, so the same slot is requested again.
 */
package app.ad.net;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenVideoListener implements TTAdNative.FullScreenVideoAdListener {

    /**
     * The slot code id this load used, reused unchanged for the reload after the ad closes or
     * completes.
     */
    public final String codeId;

    public FullScreenVideoListener(AdLoader owner, String codeId) {
        this.owner = owner; this.codeId = codeId;
    }

    public final AdLoader owner;

    @Override
    public void onError(int code, String message) {
        // Only logged: owner.fullScreenAd is left as it was, so a later showFullScreenVideo shows
        // any ad still held or returns false.
        Log.e(owner.tag, "Callback --> onError: " + code + ", " + String.valueOf(message));
    }

    @Override
    public void onFullScreenVideoCached() {
        Log.e(owner.tag, "Callback --> onFullScreenVideoCached");
        // Set once the video is cached; neither this class nor AdLoader resets it.
        owner.videoCached = true;
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        Log.e(owner.tag, "Callback --> onFullScreenVideoAdLoad");
        // This replaces any ad the owner still holds. showFullScreenVideo nulls this field after
        // showing, so each loaded ad is shown at most once.
        owner.fullScreenAd = ad;
        // Each callback reads owner.interactionListener when the event fires, not when the ad
        // loads. Events therefore go to the listener passed to the most recent
        // showFullScreenVideo.
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                Log.d(owner.tag, "Callback --> FullVideoAd show");
                final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener
                        = owner.interactionListener;
                if (listener != null) listener.onAdShow();
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(owner.tag, "Callback --> FullVideoAd bar click");
                final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener
                        = owner.interactionListener;
                if(listener != null) listener.onAdVideoBarClick();
            }

            @Override
            public void onAdClose() {
                Log.d(owner.tag, "Callback --> FullVideoAd close");
                final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener
                        = owner.interactionListener;
                // A reload is requested only when a listener is registered. With a null listener
                // the owner gets no new ad after this close.
                if(listener != null) {
                    listener.onAdClose();
                    // 在播放结束后重新加载广告
                    owner.loadAd(codeId);
                }
            }

            @Override
            public void onVideoComplete() {
                Log.d(owner.tag, "Callback --> FullVideoAd complete");
                final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener
                        = owner.interactionListener;
                // Completion requests the same reload, again only when a listener is registered.
                if(listener != null) {
                    listener.onVideoComplete();
                    // 在播放结束后重新加载广告
                    owner.loadAd(codeId);
                }
            }

            @Override
            public void onSkippedVideo() {
                Log.d(owner.tag, "Callback --> FullVideoAd skipped");
                final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener
                        = owner.interactionListener;
                // Skipping forwards the event but starts no reload.
                if(listener != null) listener.onSkippedVideo();
            }
        });

        // Download events only log, except that onIdle clears owner.downloading and
        // onDownloadActive sets it.
        ad.setDownloadListener(new TTAppDownloadListener() {

            @Override
            public void onIdle() {
                owner.downloading = false;
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes +
                        ",fileName=" + fileName + ",appName=" + appName);
                // Set on the first active progress event; later paused, failed or finished events
                // leave it true.
                if(!owner.downloading) owner.downloading = true;
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes +
                        ",fileName=" + fileName + ",appName=" + appName);
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes +
                        ",fileName=" + fileName + ",appName=" + appName);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
            }
        });
    }
}
