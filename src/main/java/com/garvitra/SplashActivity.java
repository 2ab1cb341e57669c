/*
 * Shows the launch screen, gets privacy consent, then fetches remote ad settings and either loads
 * a splash ad or opens the main screen. initData picks the path: without stored consent, a dialog
 * runs loadSettings when accepted; otherwise initSdkAndFetch runs at once. initSdkAndFetch starts
 * the analytics and ad SDKs, reads the channel from manifest metadata and sends an asynchronous
 * request. Its callback stores the reply in GarviTraApplication.adConfig and looks up the splash
 * zone's ad id. Each failure path, and a missing ad id, leads to openMainActivity on the UI
 * thread.
 */
package com.garvitra;

import app.AppUtils;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import app.splash.SplashAdListener;
import com.app.dialog.PrivacyDialog;
import app.ad.net.TimeoutHttpClient;
import app.base.BasePermissionActivity;
import com.base.common.util.ErrorReporter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.garvitra.bean.JsonRootBean;
import com.garvitra.ui.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class SplashActivity extends BasePermissionActivity {

    /**
     * Checked in onResume; when true, coming back to this screen leaves for MainActivity at once.
     */
    public boolean skipToMain = false;
    /**
     * The settings callback overwrites this with the zone lookup before any ad is requested, and
     * returns early when the lookup gives null, so the initial value never reaches the ad loader.
     */
    public String splashCodeId = "YOUR_SPLASH_CODE_ID";
    public boolean useExpressAd = false; // 可切换模板广告

    @BindView(R.id.splash_container)
    public FrameLayout mSplashContainer;

    public TTAdNative adNative;
    public TimeoutHttpClient httpUtil;
    public Gson gson = new Gson();

    /**
     * Static bridge used as the privacy dialog's accept action; it does the same as calling
     * initSdkAndFetch on the given activity.
     */
    public static void loadSettings(SplashActivity activity) {
        activity.initSdkAndFetch();
    }

    /**
     * Starts the SDKs with no consent check of its own, so callers must reach it only after
     * consent: initData does so directly, or through the dialog's accept action.
     */
    public final void initSdkAndFetch() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        AppUtils.initAdSdk(this);
        // 初始化广告
        adNative = TTAdSdk.getAdManager().createAdNative(this);
        httpUtil = new TimeoutHttpClient();

        // 读取渠道号
        String channel;
        // No application info, no metadata bundle, no UMENG_CHANNEL key, or a package-not-found
        // error each set channel to null.
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                Object value = applicationInfo.metaData.get("UMENG_CHANNEL");
                if (value != null) {
                    channel = value.toString();
                } else {
                    channel = null;
                }
            } else {
                channel = null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            channel = null;
        }

        String url = "https://config.example/gg/api/get-settings?channel=" + channel + "&versionName=" + AppUtils.getVersionName(this) + "&app=garvitra";
        ErrorReporter.log("HttpUtil", url);
        Request request = new Request.Builder().url(url).build();
        // enqueue runs the callbacks on an OkHttp worker thread, which is why every switch to the
        // main screen goes through runOnUiThread.
        httpUtil.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure or timeout skips ads entirely.
                runOnUiThread(() -> openMainFrom(SplashActivity.this));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An OkHttp response body can be read only once, so it is read here as a string
                // before parsing.
                String responseBody = response.body().string();
                JsonRootBean jsonBean;
                try {
                    jsonBean = gson.fromJson(responseBody, JsonRootBean.class);
                } catch (JsonParseException e) {
                    jsonBean = null;
                }
                // Only code 200 stores the config; any other code, an empty or unreadable reply
                // skips ads.
                if (jsonBean != null && jsonBean.getCode() == 200) {
                    // 保存广告配置到全局变量
                    Gson appGson = GarviTraApplication.instance.gson;
                    // Turns the bean into JSON and parses it back with the application's Gson, so
                    // adConfig gets its own object tree instead of sharing jsonBean's.
                    String jsonData = appGson.toJson(jsonBean);
                    GarviTraApplication.adConfig = appGson.fromJson(jsonData, JsonRootBean.class);

                    // 请求广告数据
                    splashCodeId = GarviTraApplication.instance.getAdIdForZone("garvitra_splash");
                    if (splashCodeId == null) {
                        // 无广告直接进入主界面
                        runOnUiThread(() -> openMainFrom(SplashActivity.this));
                        return;
                    }

                    // Both forms ask for 1080 by 1920. The express form takes it as the accepted
                    // view size in floats; the image form takes it as the accepted image size in
                    // ints.
                    AdSlot adSlot = useExpressAd ?
                            new AdSlot.Builder()
                                    .setCodeId(splashCodeId)
                                    .setExpressViewAcceptedSize(1080f, 1920f)
                                    .build() :
                            new AdSlot.Builder()
                                    .setCodeId(splashCodeId)
                                    .setImageAcceptedSize(1080, 1920)
                                    .build();

                    // 加载开屏广告
                    adNative.loadSplashAd(adSlot, new SplashAdListener(SplashActivity.this), 3000);
                } else {
                    runOnUiThread(() -> openMainFrom(SplashActivity.this));
                }
            }
        });
    }

    /**
     * Static form of openMainActivity, called from the callback lambdas.
     */
    public static void openMainFrom(SplashActivity activity) {
        activity.openMainActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // "agree" is the same consent key GarviTraApplication checks. Declining runs an empty
        // action, so no SDK starts and no request is sent.
        if (!GarviTraApplication.prefsManager.prefs.getBoolean("agree", false)) {
            new PrivacyDialog(this, () -> loadSettings(this), () -> {}).show();
        } else {
            initSdkAndFetch();
        }
    }

    /**
     * Calling finish removes the splash screen from the back stack, so pressing Back in
     * MainActivity does not return here.
     */
    public final void openMainActivity() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is null when the view was never bound; otherwise this removes whatever views
        // were placed in the container.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
    }

    @Override
    public void onResume() {
        // The check runs before super.onResume, so the jump to MainActivity happens before the
        // base class does its resume work.
        if (skipToMain) {
            openMainActivity();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Names the splash screen that SplashJumpTask loads settings for.
     */
    public static class JumpTask {
        public SplashActivity activity;
    }
}
