/*
 * Wires three buttons to click listeners that receive this activity, and loads full-screen video
 * ads through the ad SDK's native loader. initData creates adNative and reads adCodeId from the
 * application's zone lookup. It must run before loadAd, which dereferences adNative. Load results
 * come back through FullScreenAdLoadListener.
 */
package com.garvitra.ui;

import android.content.Context;
import android.os.Bundle;

import app.base.BaseActivity;
import app.listeners.ActionClickListener;
import app.listeners.AdShowClickListener;
import app.listeners.FullScreenAdLoadListener;
import app.listeners.NoOpClickListener;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.garvitra.GarviTraApplication;
import com.garvitra.R;

/**
 * Loads and shows a full-screen video ad on request. The code id is the "garvitra_done" zone's,
 * as MainActivity uses.
 */
public class FullScreenVideoActivity extends BaseActivity {

    public String adCodeId;
    public TTAdNative adNative;
    public TTFullScreenVideoAd fullScreenVideoAd;
    public boolean videoCached;
    public boolean downloadActiveShown;

    @Override
    public int getLayoutId() {
        return R.layout.full_screen_video_activity;
    }

    @Override
    public void initView() {
        findViewById(R.id.btn_load).setOnClickListener(new ActionClickListener(this));
        findViewById(R.id.btn_show).setOnClickListener(new AdShowClickListener(this));
        findViewById(R.id.btn_noop).setOnClickListener(new NoOpClickListener(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adNative = TTAdSdk.getAdManager().createAdNative(this);
        adCodeId = GarviTraApplication.instance.getAdIdForZone("garvitra_done");
    }

    /**
     * Builds a slot that carries only the code id and starts the load. The outcome arrives later
     * at the listener, not as a return value.
     */
    public void loadAd(String codeId) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).build();
        adNative.loadFullScreenVideoAd(adSlot, new FullScreenAdLoadListener(this));
    }

    /**
     * Maps an ad type constant to a display label. Any type other than common video or playable
     * gets the unknown label; the context is not read.
     */
    public static String getAdTypeName(Context context, int type) {
        switch (type) {
            case TTAdConstant.AD_TYPE_COMMON_VIDEO:
                return "普通全屏视频";
            case TTAdConstant.AD_TYPE_PLAYABLE:
                return "纯Playable";
            default:
                return "未知类型";
        }
    }
}
