/*
 * Binds SettingActivity's text view from the inflated root and clears it on unbind.
 */
package com.garvitra.ui;

import android.view.View;
import android.widget.TextView;

import com.garvitra.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // The lookup throws at bind time if R.id.text is missing or is not a TextView, so onResult can
    // use text directly.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
