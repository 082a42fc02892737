/*
 * Finds the name label and the container of an UnavailableCabinView by id inside the source view,
 * which defaults to the view itself. Each lookup fails if its view is missing or of another type.
 */
package com.quanorex.checkin.seat.seatmap.ui.views;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public class UnavailableCabinView_ViewBinding implements Unbinder {
  private UnavailableCabinView target;

  public UnavailableCabinView_ViewBinding(UnavailableCabinView target) {
    this(target, target);
  }

  public UnavailableCabinView_ViewBinding(UnavailableCabinView target, View source) {
    this.target = target;

    target.cabinNameView = Utils.findRequiredViewAsType(source, R.id.cabinNameView, "field 'cabinNameView'", CustomTextView.class);
    target.cabinContainerView = Utils.findRequiredViewAsType(source, R.id.cabinContainerView, "field 'cabinContainerView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UnavailableCabinView target = this.target;
    // unbind clears both fields and can run only once. A second call finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cabinNameView = null;
    target.cabinContainerView = null;
  }
}
