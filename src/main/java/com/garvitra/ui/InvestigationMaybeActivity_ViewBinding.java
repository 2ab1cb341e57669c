/*
 * Binds imgBit and routes clicks on the controller_camera view to
 * InvestigationMaybeActivity.onclick, then removes both on unbind.
 */
package com.garvitra.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvitra.R;

public class InvestigationMaybeActivity_ViewBinding implements Unbinder {
  public InvestigationMaybeActivity target;

  public View clickView;

  public InvestigationMaybeActivity_ViewBinding(InvestigationMaybeActivity target, View source) {
    this.target = target;

    target.imgBit = Utils.findRequiredViewAsType(source, R.id.img_bit, "field 'imgBit'", ImageView.class);
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so a quick double tap calls onclick and starts a permission request only once.
    clickView = Utils.findRequiredView(source, R.id.controller_camera, "method 'onclick'");clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclick(view);
      }
    });
  }

  @Override
  public void unbind() {
    InvestigationMaybeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBit = null;

    // The listener holds target, so clearing it stops later clicks from reaching a released
    // activity.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
