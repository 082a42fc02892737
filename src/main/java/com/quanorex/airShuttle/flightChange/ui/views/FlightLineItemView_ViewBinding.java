/*
 * Binds the departure, arrival, seats and logo views of a flight row into the row view's fields,
 * and releases them on unbind. Lookups run in the order written. The first missing or mistyped
 * view stops binding with an exception and leaves the earlier fields set.
 */
package com.quanorex.airShuttle.flightChange.ui.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public class FlightLineItemView_ViewBinding implements Unbinder {
  private FlightLineItemView target;

  public FlightLineItemView_ViewBinding(FlightLineItemView target) {
    // Passing the view as both target and root limits the search to its own children.
    this(target, target);
  }

  public FlightLineItemView_ViewBinding(FlightLineItemView target, View source) {
    this.target = target;

    target.departureTimeView = Utils.findRequiredViewAsType(source, R.id.departureTimeView, "field 'departureTimeView'", CustomTextView.class);
    target.arrivalTimeView = Utils.findRequiredViewAsType(source, R.id.arrivalTimeView, "field 'arrivalTimeView'", CustomTextView.class);
    target.remainingSeatsView = Utils.findRequiredViewAsType(source, R.id.remainingSeatsView, "field 'remainingSeatsView'", CustomTextView.class);
    target.companyLogoView = Utils.findRequiredViewAsType(source, R.id.companyLogoView, "field 'companyLogoView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FlightLineItemView target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.departureTimeView = null;
    target.arrivalTimeView = null;
    target.remainingSeatsView = null;
    target.companyLogoView = null;
  }
}
