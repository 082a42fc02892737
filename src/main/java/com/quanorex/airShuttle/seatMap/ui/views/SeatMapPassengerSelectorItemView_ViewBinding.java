/*
 * Fills the @BindView fields of SeatMapPassengerSelectorItemView by looking up each id in a source
 * view, and clears them again on unbind. ButterKnife.bind(this, rootView) in the item view leads
 * here, with the inflated root as the source.
 */
package com.quanorex.airShuttle.seatMap.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public class SeatMapPassengerSelectorItemView_ViewBinding implements Unbinder {
  private SeatMapPassengerSelectorItemView target;

  public SeatMapPassengerSelectorItemView_ViewBinding(SeatMapPassengerSelectorItemView target) {
    // With no separate source, the target view itself is searched for the ids.
    this(target, target);
  }

  public SeatMapPassengerSelectorItemView_ViewBinding(SeatMapPassengerSelectorItemView target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or has another
    // type, so a layout change surfaces at bind time.
    target.passengerTypeImage = Utils.findRequiredViewAsType(source, R.id.passengerTypeImage, "field 'passengerTypeImage'", ImageView.class);
    target.passengerNameView = Utils.findRequiredViewAsType(source, R.id.passengerNameView, "field 'passengerNameView'", CustomTextView.class);
    target.passengerSelectorContainer = Utils.findRequiredViewAsType(source, R.id.passengerSelectorContainer, "field 'passengerSelectorContainer'", RelativeLayout.class);
    target.passengerSelectorBackground = Utils.findRequiredViewAsType(source, R.id.passengerSelectorBackground, "field 'passengerSelectorBackground'", LinearLayout.class);
    target.seatTextView = Utils.findRequiredViewAsType(source, R.id.seatTextView, "field 'seatTextView'", CustomTextView.class);
    target.seatPriceTextView = Utils.findRequiredViewAsType(source, R.id.seatPriceTextView, "field 'seatPriceTextView'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    SeatMapPassengerSelectorItemView target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is copied to a local variable first so that its fields can still be cleared after
    // the holder drops the reference.
    this.target = null;

    // Nulling the fields lets the item view drop its child references after unbinding.
    target.passengerTypeImage = null;
    target.passengerNameView = null;
    target.passengerSelectorContainer = null;
    target.passengerSelectorBackground = null;
    target.seatTextView = null;
    target.seatPriceTextView = null;
  }
}
