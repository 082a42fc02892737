/*
 * Looks up four ImageViews by resource id in a source view and stores them in fields of a
 * SliceLineView, then clears those fields when unbind is called. The one-argument constructor
 * searches the target's own hierarchy. Each lookup fails if its id is not found in the source
 * view. Unbind may run only once per binding, since it drops the stored target and throws on a
 * second call.
 */
package com.quanorex.booking.availability.ui.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;

public class SliceLineView_ViewBinding implements Unbinder {
  private SliceLineView target;

  public SliceLineView_ViewBinding(SliceLineView target) {
    this(target, target);
  }

  public SliceLineView_ViewBinding(SliceLineView target, View source) {
    this.target = target;

    target.firstStopOverView = Utils.findRequiredViewAsType(source, R.id.firstStopOverView, "field 'firstStopOverView'", ImageView.class);
    target.secondStopOverView = Utils.findRequiredViewAsType(source, R.id.secondStopOverView, "field 'secondStopOverView'", ImageView.class);
    target.thirdStopOverView = Utils.findRequiredViewAsType(source, R.id.thirdStopOverView, "field 'thirdStopOverView'", ImageView.class);
    target.destinationDotView = Utils.findRequiredViewAsType(source, R.id.destinationDotView, "field 'destinationDotView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SliceLineView target = this.target;
    // A second unbind finds the target already dropped and fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstStopOverView = null;
    target.secondStopOverView = null;
    target.thirdStopOverView = null;
    target.destinationDotView = null;
  }
}
