/*
 * Fills three child views of a custom segment-info view into its fields and nulls them on unbind.
 * There is no base binding, so only these three fields are set and cleared. A second unbind
 * throws.
 */
package com.quanorex.airShuttle.flightChange.ui.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public class FlightChangeSegmentInfoView_ViewBinding implements Unbinder {
  private FlightChangeSegmentInfoView target;

  public FlightChangeSegmentInfoView_ViewBinding(FlightChangeSegmentInfoView target) {
    // The view is its own root, so its children must be inflated before this constructor runs, and
    // lookups search only its subtree.
    this(target, target);
  }

  public FlightChangeSegmentInfoView_ViewBinding(FlightChangeSegmentInfoView target, View source) {
    this.target = target;

    target.originDestinationView = Utils.findRequiredViewAsType(source, R.id.originDestinationView, "field 'originDestinationView'", CustomTextView.class);
    target.airShuttleFlightView = Utils.findRequiredViewAsType(source, R.id.airShuttleFlightView, "field 'airShuttleFlightView'", CustomTextView.class);
    target.planeImageView = Utils.findRequiredViewAsType(source, R.id.planeImageView, "field 'planeImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FlightChangeSegmentInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated call fails at the check above.
    this.target = null;

    target.originDestinationView = null;
    target.airShuttleFlightView = null;
    target.planeImageView = null;
  }
}
