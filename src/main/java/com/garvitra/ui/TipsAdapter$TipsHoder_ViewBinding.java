/*
 * Fills TipsAdapter.TipsHoder's image, title and note fields from a row view and clears them in
 * unbind.
 */
package com.garvitra.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.garvitra.R;

public class TipsAdapter$TipsHoder_ViewBinding implements Unbinder {
  public TipsAdapter.TipsHoder target;

  public TipsAdapter$TipsHoder_ViewBinding(TipsAdapter.TipsHoder target, View source) {
    this.target = target;

    // Throws if img_title, title or note is missing or has the wrong view type.
    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because target is nulled on the first.
   */
  @Override
  public void unbind() {
    TipsAdapter.TipsHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitle = null;
    target.title = null;
    target.note = null;
  }
}
