/*
 * Binds the five views of InvestigationFragment from an inflated root and clears them again on
 * unbind. The constructor looks up each id in source and stores the typed view on the fragment's
 * fields. unbind nulls those same fields and can run only once per binding.
 */
package com.garvitra.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvitra.R;

public class InvestigationFragment_ViewBinding implements Unbinder {
  public InvestigationFragment target;

  public InvestigationFragment_ViewBinding(InvestigationFragment target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is absent from source or if the view found there
    // has a different type.
    target.investi = Utils.findRequiredViewAsType(source, R.id.investi, "field 'investi'", RelativeLayout.class);
    target.imgInvesti = Utils.findRequiredViewAsType(source, R.id.img_investi, "field 'imgInvesti'", ImageView.class);
    target.investiTitle = Utils.findRequiredViewAsType(source, R.id.investi_title, "field 'investiTitle'", TextView.class);
    target.investiResult = Utils.findRequiredViewAsType(source, R.id.investi_result, "field 'investiResult'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InvestigationFragment target = this.target;
    // A second unbind throws here because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.investi = null;
    target.imgInvesti = null;
    target.investiTitle = null;
    target.investiResult = null;
    target.recyclerView = null;
  }
}
