package com.garvitra.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import b.b.c_2;

import butterknife.Unbinder;

import com.garvitra.R;

/**
 * Binds the four views of one device row. The row has no click handlers, so unbind only nulls
 * fields, and a second call throws IllegalStateException.
 */
public class TestingResultAdapter$TestingResultAdapterHoder_ViewBinding implements Unbinder {
  public TestingResultAdapter.TestingResultAdapterHoder target;

  public TestingResultAdapter$TestingResultAdapterHoder_ViewBinding(TestingResultAdapter.TestingResultAdapterHoder target,
      View source) {
    this.target = target;

    target.icon = c_2.c(source, R.id.icon, "field 'icon'", ImageView.class);
    target.ip = c_2.c(source, R.id.ip, "field 'ip'", TextView.class);
    target.type = c_2.c(source, R.id.type, "field 'type'", TextView.class);
    target.arrow = c_2.c(source, R.id.arrow, "field 'arrow'", ImageView.class);
  }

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
