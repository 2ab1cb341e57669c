/*
 * Finds TestingFragment's views in a root view and stores them in its fields. Clicks on text_scan
 * and text_scan_go_result go to onclick. unbind clears the fields and detaches both click
 * listeners.
 */
package com.garvitra.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.base.common.wigdet.CustomRefreshLayout;
import com.garvitra.R;

public class TestingFragment_ViewBinding implements Unbinder {
  public TestingFragment target;

  public View viewTextScan;

  public View viewTextScanGoResult;

  /**
   * Throws if any required view is missing or has the wrong type; the description string appears
   * in that error.
   */
  public TestingFragment_ViewBinding(final TestingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_scan, "field 'text_scan' and method 'onclick'");
    target.text_scan = Utils.castView(view, R.id.text_scan, "field 'text_scan'", TextView.class);
    // Kept so unbind can remove the click listener later.
    viewTextScan = view;
    // Drops rapid repeated taps before they reach onclick, which limits duplicate scans or page
    // launches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.text_scan_result = Utils.findRequiredViewAsType(source, R.id.text_scan_result, "field 'text_scan_result'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_scan_go_result, "field 'text_scan_go_result' and method 'onclick'");
    target.text_scan_go_result = Utils.castView(view, R.id.text_scan_go_result, "field 'text_scan_go_result'", TextView.class);
    viewTextScanGoResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.customRefreshLayout = Utils.findRequiredViewAsType(source, R.id.custom_refreshlayout, "field 'customRefreshLayout'", CustomRefreshLayout.class);
  }

  /**
   * A second call throws IllegalStateException, because target is nulled on the first call.
   */
  @Override
  public void unbind() {
    TestingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_scan = null;
    target.lottieAnimationView = null;
    target.text_scan_result = null;
    target.text_scan_go_result = null;
    target.customRefreshLayout = null;

    // Detaches the listeners so the views no longer hold a reference to the fragment through
    // onclick.
    viewTextScan.setOnClickListener(null);
    viewTextScan = null;
    viewTextScanGoResult.setOnClickListener(null);
    viewTextScanGoResult = null;
  }
}
