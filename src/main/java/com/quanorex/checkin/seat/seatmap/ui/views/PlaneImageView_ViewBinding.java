/*
 * Binds PlaneImageView's head and tail image fields to child views found by resource id under a
 * source view, and clears them again on unbind. The one-argument constructor uses the view itself
 * as the lookup root.
 */
package com.quanorex.checkin.seat.seatmap.ui.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;

public class PlaneImageView_ViewBinding implements Unbinder {
  private PlaneImageView target;

  public PlaneImageView_ViewBinding(PlaneImageView target) {
    this(target, target);
  }

  public PlaneImageView_ViewBinding(PlaneImageView target, View source) {
    this.target = target;

    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", ImageView.class);
    target.tailImage = Utils.findRequiredViewAsType(source, R.id.tailImage, "field 'tailImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlaneImageView target = this.target;
    // Unbinding works only once: target is nulled just below, so a second call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImage = null;
    target.tailImage = null;
  }
}
