/*
 * Connects FlightInfoLineItemView's two text fields to the views with ids titleView and valueView,
 * and clears them again on unbind.
 */
package com.quanorex.common.payment.confirmationPending.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public class FlightInfoLineItemView_ViewBinding implements Unbinder {
  private FlightInfoLineItemView target;

  public FlightInfoLineItemView_ViewBinding(FlightInfoLineItemView target) {
    // The single-argument form looks up the child views inside the item view itself.
    this(target, target);
  }

  public FlightInfoLineItemView_ViewBinding(FlightInfoLineItemView target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or is not a CustomTextView, so a layout change
    // surfaces at bind time.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", CustomTextView.class);
    target.valueView = Utils.findRequiredViewAsType(source, R.id.valueView, "field 'valueView'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    FlightInfoLineItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.valueView = null;
  }
}
