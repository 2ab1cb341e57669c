package com.garvitra.ui;

import android.view.View;
import android.widget.TextView;

import b.b.b_2;
import b.b.c_2;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.base.common.wigdet.CustomRefreshLayout;
import com.garvitra.R;

/**
 * Binds TestingFragment's five views and sends clicks on text_scan and text_scan_go_result to
 * onclick. unbind reverses all of this.
 */
public class TestingFragment_ViewBinding implements Unbinder {
  public TestingFragment target;

  public View viewTextScan;

  public View viewTextScanGoResult;

  public TestingFragment_ViewBinding(final TestingFragment target, View source) {
    this.target = target;

    View view;
    // The two clickable views are fetched first as views so a listener can be set on them. Then
    // they are cast into the target's fields.
    view = c_2.b(source, R.id.text_scan, "field 'text_scan' and method 'onclick'");
    target.text_scan = c_2.a(view, R.id.text_scan, "field 'text_scan'", TextView.class);
    // Kept so unbind can remove this listener after the fragment's fields are nulled.
    viewTextScan = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onclick(p0);
      }
    });
    target.lottieAnimationView = c_2.c(source, R.id.animation_view, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.text_scan_result = c_2.c(source, R.id.text_scan_result, "field 'text_scan_result'", TextView.class);
    view = c_2.b(source, R.id.text_scan_go_result, "field 'text_scan_go_result' and method 'onclick'");
    target.text_scan_go_result = c_2.a(view, R.id.text_scan_go_result, "field 'text_scan_go_result'", TextView.class);
    viewTextScanGoResult = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onclick(p0);
      }
    });
    target.customRefreshLayout = c_2.c(source, R.id.custom_refreshlayout, "field 'customRefreshLayout'", CustomRefreshLayout.class);
  }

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

    viewTextScan.setOnClickListener(null);
    viewTextScan = null;
    viewTextScanGoResult.setOnClickListener(null);
    viewTextScanGoResult = null;
  }
}
