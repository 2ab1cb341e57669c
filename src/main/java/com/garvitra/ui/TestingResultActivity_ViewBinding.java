/*
 * Finds TestingResultActivity's three count views, the refresh layout and the list in a root view
 * and assigns them to its fields. It routes clicks on cancel and confirm to onClick, and unbind
 * undoes both.
 */
package com.garvitra.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.garvitra.R;

public class TestingResultActivity_ViewBinding implements Unbinder {
  public TestingResultActivity target;

  public View viewCancel;

  public View viewConfirm;

  public TestingResultActivity_ViewBinding(final TestingResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.doubtable = Utils.findRequiredViewAsType(source, R.id.doubtable, "field 'doubtable'", TextView.class);
    target.unkown = Utils.findRequiredViewAsType(source, R.id.unkown, "field 'unkown'", TextView.class);
    target.security = Utils.findRequiredViewAsType(source, R.id.security, "field 'security'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Cancel and confirm have no fields of their own; only their click listeners are wired, and
    // the views are kept for unbind.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    viewCancel = view;
    // Debouncing drops a second tap that comes right after the first, so the result is not set
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Calling unbind twice throws, because target is cleared on the first call.
   */
  @Override
  public void unbind() {
    TestingResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doubtable = null;
    target.unkown = null;
    target.security = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    // Removing the listeners drops the views' references to the activity.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
