/*
 * Wires the about, user agreement and privacy policy views of MineFragment so that a click on any
 * of them calls its shared onClick, which branches on the view id. Each view is kept in its own
 * field so unbind can detach its listener.
 */
package com.garvitra.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvitra.R;

public class MineFragment_ViewBinding implements Unbinder {
  public MineFragment target;

  public View aboutView;

  public View agreementView;

  public View privacyView;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the fragment's layout.
    aboutView = Utils.findRequiredView(source, R.id.about, "method 'onClick'");aboutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    agreementView = Utils.findRequiredView(source, R.id.user_agreement, "method 'onClick'");agreementView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    privacyView = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onClick'");privacyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    // This check makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    aboutView.setOnClickListener(null);
    aboutView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
