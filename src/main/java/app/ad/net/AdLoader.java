/*
 * Loads full-screen video ads through TTAdSdk and keeps the latest one until it is shown. loadAd
 * records codeId, builds an AdSlot and hands the SDK a FullScreenVideoListener. That listener
 * later stores the loaded ad in fullScreenAd. showFullScreenVideo plays that ad and clears the
 * field. showFullScreenVideo can return true only after loadAd has set codeId.
 */
package app.ad.net;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import com.base.common.util.ErrorReporter;

public class AdLoader {

    public String tag = AdLoader.class.getName();

    public Activity activity;

    /**
     * When true, loadAd builds a template slot with an accepted view size of 500 by 500; when
     * false, the slot carries only the code id.
     */
    public boolean expressMode = false;
    public String codeId;
    public TTAdNative adNative;
    public boolean videoCached;
    public boolean downloading = false;
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    public TTFullScreenVideoAd fullScreenAd;

    public AdLoader(Activity activity) {
        this.activity = activity;
    }

    public void loadAd(String codeId) {
        ErrorReporter.log(tag, "codeId:" + codeId);
        TTAdManager ttAdManager = TTAdSdk.getAdManager();

        // step:在合适的时机申请权限，没有授予该权限可能会影响广告的填充
        //强烈建议在合适的时机调用,且在监听权限的回调里面加载广告
        TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);

        //step2:创建TTAdNative对象
        adNative = ttAdManager.createAdNative(activity.getApplicationContext());

        // 建立新的 Key
        this.codeId = codeId;

        AdSlot adSlot = null;
        // 是否模板模式
        if(expressMode) adSlot = new AdSlot.Builder().setCodeId(codeId)
                  .setExpressViewAcceptedSize(500, 500)
                  .build();
        // 原生模式
        else adSlot = new AdSlot.Builder().setCodeId(codeId).build();

        // Loading is asynchronous, so fullScreenAd stays unset until the listener's
        // onFullScreenVideoAdLoad runs.
        adNative.loadFullScreenVideoAd(adSlot, new FullScreenVideoListener(AdLoader.this, codeId));
    }

    /**
     * Returns false if loadAd never ran or no ad is waiting. The listener is stored before that
     * check, so later ad events still reach it even when nothing is shown.
     */
    public boolean showFullScreenVideo(final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener) {
        if(this.codeId == null) return false;
        this.interactionListener = interactionListener;
        if(fullScreenAd != null) {
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            // Clearing the field makes a second call return false until the next load delivers an
            // ad.
            fullScreenAd = null;
            return true;
        }
        return false;
    }
}
