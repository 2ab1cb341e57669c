/*
 * Binds the note TextView and routes clicks on the finish view to
 * InvestigationResultActivity.click, undoing both on unbind.
 */
package com.garvitra.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvitra.R;

public class InvestigationResultActivity_ViewBinding implements Unbinder {
  public InvestigationResultActivity target;

  public View clickView;

  public InvestigationResultActivity_ViewBinding(InvestigationResultActivity target, View source) {
    this.target = target;

    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    // The debouncing listener lets a rapid double tap reach click only once, so the item is not
    // updated and finished twice.
    clickView = Utils.findRequiredView(source, R.id.finish, "method 'click'");clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
  }

  @Override
  public void unbind() {
    InvestigationResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.note = null;

    // Detaching the listener drops its reference to target.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
