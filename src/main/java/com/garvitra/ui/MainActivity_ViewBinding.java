/*
 * Binds MainActivity's navigation bar from the inflated root and clears it on unbind, which may
 * run only once.
 */
package com.garvitra.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvitra.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Binding fails immediately if R.id.navigation is missing or is not a BottomNavigationView.
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation = null;
  }
}
