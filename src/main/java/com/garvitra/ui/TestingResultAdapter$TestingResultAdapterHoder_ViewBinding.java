/*
 * Fills the four view fields of a device-list row holder from the row's root view and nulls them
 * in unbind; the row has no click handling.
 */
package com.garvitra.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.garvitra.R;

public class TestingResultAdapter$TestingResultAdapterHoder_ViewBinding implements Unbinder {
  public TestingResultAdapter.TestingResultAdapterHoder target;

  public TestingResultAdapter$TestingResultAdapterHoder_ViewBinding(TestingResultAdapter.TestingResultAdapterHoder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks any of these ids or has a different view type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.ip = Utils.findRequiredViewAsType(source, R.id.ip, "field 'ip'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
  }

  /**
   * A second call throws IllegalStateException, because target is nulled on the first.
   */
  @Override
  public void unbind() {
    TestingResultAdapter.TestingResultAdapterHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.ip = null;
    target.type = null;
    target.arrow = null;
  }
}
