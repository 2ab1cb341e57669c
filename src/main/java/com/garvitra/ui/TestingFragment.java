/*
 * Scans the Wi-Fi network for devices and shows how many are unknown and how many were excluded. A
 * tap on text_scan calls startScan, which starts an IpMacScanTask thread on the IpMacScanner. The
 * scanner reports back through onResult, which passes the device list and the view model to a
 * MacVendorTask thread. The view model's resultLiveData drives the screen through the observer set
 * in initView: a non-null value shows the result state, and null restores the pre-scan state.
 * initData must set scanner before onResume runs, because onResume dereferences it.
 */
package com.garvitra.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.camera.check.CameraCheckViewModel;
import app.camera.check.MacVendorTask;
import app.listeners.FullScreenAdInteractionListener;
import app.network.IpMacScanTask;
import app.network.IpMacScanner;
import app.network.Loader;
import app.page.TrackedPage;

import com.airbnb.lottie.LottieAnimationView;
import com.base.common.wigdet.CustomRefreshLayout;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.garvitra.R;
import com.garvitra.bean.IpMacBean;
import com.garvitra.bean.TestingResult;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Registers itself with the scanner as its ResultListener, so scan output arrives in onResult.
 */
public class TestingFragment extends TrackedPage<CameraCheckViewModel> implements Loader.ResultListener<IpMacBean> {

    /**
     * Serves as both the scan button and the reset button; onclick tells the two roles apart by
     * the visibility of text_scan_result.
     */
    @BindView(R.id.text_scan)
    public TextView text_scan;
    @BindView(R.id.animation_view)
    public LottieAnimationView lottieAnimationView;
    @BindView(R.id.text_scan_result)
    public TextView text_scan_result;
    /**
     * Opens TestingResultActivity with the current view model data, sometimes after a full-screen
     * video ad.
     */
    @BindView(R.id.text_scan_go_result)
    public TextView text_scan_go_result;
    @BindView(R.id.custom_refreshlayout)
    public CustomRefreshLayout customRefreshLayout;
    /**
     * Created in initData. onResume and startScan cast it to IpMacScanner, so it must stay that type.
     */
    public Loader scanner;
    /**
     * Serializes the view model values into JSON string extras for TestingResultActivity.
     */
    public Gson gson=new Gson();
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TestingFragment.class.getName());
        // Pairs with playAnimation in onResume, so the animation runs only while the page is
        // visible.
        lottieAnimationView.cancelAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        lottieAnimationView.setSpeed(0.5f);
        lottieAnimationView.playAnimation();
        // Throws ClassCastException if scanner is any Loader other than IpMacScanner.
        IpMacScanner ipMacScanner = (IpMacScanner) scanner;
        // The listener is set again on every resume, so scan output always reaches this instance.
        ipMacScanner.listener = this;
        ipMacScanner.results.clear();
        //恢复数据
        if(viewModel.resultLiveData.getValue()!=null){
            // Redraws the result state from a value the view model already holds; unlike the
            // observer, this path shows no ad.
            TestingResult result = viewModel.resultLiveData.getValue();
            showScanResult(result.getUnkown(), result.getSecurity());
            text_scan_go_result.setVisibility(View.VISIBLE);
            text_scan_result.setVisibility(View.VISIBLE);
            text_scan.setText("去排查");
        }

    }

    @Override
    public void initView() {
        // A null value (from a reset or a refresh) hides the result views and stops the refresh
        // spinner. A non-null value requests an ad and shows the counts.
        viewModel.resultLiveData.observe(this, new TestingFragmentCallback() {
            @Override
            public void onChanged(Object o) {
                TestingResult result = (TestingResult) o;
                if (result!=null) {
                    ((MainActivity)requireActivity()).helper.showFullScreenVideo(new FullScreenAdInteractionListener(this));
                    // Brings the animation back to normal speed after startScan raised it to 2x.
                    lottieAnimationView.setSpeed(0.5f);
                    showScanResult(result.getUnkown(), result.getSecurity());
                    text_scan_go_result.setVisibility(View.VISIBLE);
                    text_scan_result.setVisibility(View.VISIBLE);
                    text_scan.setText("去排查");
                }else{
                    text_scan_go_result.setVisibility(View.INVISIBLE);
                    text_scan_result.setVisibility(View.INVISIBLE);
                    text_scan.setText("马上检测，找出摄像头");
                    // Ends the pull-to-refresh spinner, because onRefresh nulls resultLiveData and
                    // that change lands here.
                    customRefreshLayout.setRefreshing(false);
                }
            }
        });
    }
    public void startScan() {
        // Stays false when there is no context or no Wi-Fi NetworkInfo, so those cases take the
        // toast branch.
        boolean wifiAvailable = false;
        Context context = getContext();
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (networkInfo != null) {
                wifiAvailable = networkInfo.isAvailable();
            }
        }
        if (wifiAvailable) {
            IpMacScanner ipMacScanner = (IpMacScanner) scanner;
            // The scan runs on a plain thread whose handle is not kept, so it cannot be cancelled
            // from here.
            new Thread(new IpMacScanTask(ipMacScanner)).start();
            // A faster animation marks that a scan is running; the observer sets it back to 0.5.
            lottieAnimationView.setSpeed(2f);
        } else {
            Toast toast = Toast.makeText(getContext().getApplicationContext(), "请连接wifi", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setText("请连接wifi");
            toast.show();
        }
    }
    @OnClick({R.id.text_scan,R.id.text_scan_go_result})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.text_scan:
                // Only INVISIBLE starts a scan; VISIBLE or GONE resets the page instead.
                if(text_scan_result.getVisibility()==View.INVISIBLE){
                    startScan();
                }else{
                    // Nulling both values makes the initView observer restore the pre-scan labels.
                    viewModel.detailsLiveData.setValue(null);
                    viewModel.resultLiveData.setValue(null);
                }
            break;
            case R.id.text_scan_go_result:
                // showFullScreenVideo returns false when no ad is shown, and then the result page
                // opens at once. Otherwise it opens from the close or completion callbacks.
                if(!((MainActivity)requireActivity()).helper.showFullScreenVideo(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        Intent intent = new Intent(requireActivity(), TestingResultActivity.class);
                        // The keys "list" and "result" must match what
                        // TestingResultActivity.initData reads.
                        intent.putExtra("list",gson.toJson(viewModel.detailsLiveData.getValue()));
                        intent.putExtra("result",gson.toJson(viewModel.resultLiveData.getValue()));
                        // Request code 1; TestingResultActivity answers with result code 101 or
                        // 102.
                        startActivityForResult(intent,1);
                    }

                    @Override
                    public void onVideoComplete() {

                        Intent intent = new Intent(requireActivity(), TestingResultActivity.class);
                        intent.putExtra("list",gson.toJson(viewModel.detailsLiveData.getValue()));
                        intent.putExtra("result",gson.toJson(viewModel.resultLiveData.getValue()));
                        startActivityForResult(intent,1);
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                })) {
                    Intent intent = new Intent(requireActivity(), TestingResultActivity.class);
                    intent.putExtra("list", gson.toJson(viewModel.detailsLiveData.getValue()));
                    intent.putExtra("result", gson.toJson(viewModel.resultLiveData.getValue()));
                    startActivityForResult(intent, 1);
                }
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_testing;
    }

    /**
     * Colours the unknown count red and the excluded count green. For example, (2, 5) puts 2 in
     * the red span and 5 in the green span; %s formats the ints as decimal text.
     */
    public void showScanResult(int unknown, int security) {
        String s = String.format("已发现 <font color=\"#F80404\">%s</font> 台未知设备，排除 <font color=\"#6DD400\">%s</font> 台设备",unknown,security);
        text_scan_result.setText(Html.fromHtml(s));
    }

    @Override
    public void onResult(final List<IpMacBean> devices) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the scan finishes.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Vendor lookup runs on a new thread, so the UI thread is only used to start it.
                new Thread(new MacVendorTask(viewModel, devices)).start();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before onResume and startScan, which both cast and use this field.
        scanner = new IpMacScanner(getContext());
        customRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears both values; the observer's null branch then resets the labels and stops
                // the spinner.
                viewModel.detailsLiveData.setValue(null);
                viewModel.resultLiveData.setValue(null);
            }
        });
    }


}
