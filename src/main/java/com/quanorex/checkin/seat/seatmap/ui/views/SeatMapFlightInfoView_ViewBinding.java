/*
 * Binds five text fields of SeatMapFlightInfoView, covering flight date, both airport codes,
 * departure time and arrival time, to CustomTextView children found by id under a source view.
 * unbind nulls them and makes the binding single-use.
 */
package com.quanorex.checkin.seat.seatmap.ui.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.core.ui.views.CustomTextView;

public class SeatMapFlightInfoView_ViewBinding implements Unbinder {
  private SeatMapFlightInfoView target;

  public SeatMapFlightInfoView_ViewBinding(SeatMapFlightInfoView target) {
    this(target, target);
  }

  public SeatMapFlightInfoView_ViewBinding(SeatMapFlightInfoView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view found is not a
    // CustomTextView. The quoted field name only goes into that error message.
    target.flightDate = Utils.findRequiredViewAsType(source, 2131362797, "field \'flightDate\'", CustomTextView.class);
    target.fromAirportCode = Utils.findRequiredViewAsType(source, 2131362923, "field \'fromAirportCode\'", CustomTextView.class);
    target.toAirportCode = Utils.findRequiredViewAsType(source, 2131364245, "field \'toAirportCode\'", CustomTextView.class);
    target.departureTime = Utils.findRequiredViewAsType(source, 2131362535, "field \'departureTime\'", CustomTextView.class);
    target.arrivalTime = Utils.findRequiredViewAsType(source, 2131362006, "field \'arrivalTime\'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    SeatMapFlightInfoView target = this.target;
    // this.target is cleared before the fields, so a repeat call fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flightDate = null;
    target.fromAirportCode = null;
    target.toAirportCode = null;
    target.departureTime = null;
    target.arrivalTime = null;
  }
}
