/*
 * Fills the annotated view fields of a SeatMapPassengerSelectorItemView by looking up each id
 * under a source view, and clears those fields again in unbind.
 */
package com.quanorex.checkin.seat.seatmap.ui.views;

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

  public SeatMapPassengerSelectorItemView_ViewBinding(
      SeatMapPassengerSelectorItemView target) {
    // With no separate source, the item view itself is searched for the ids.
    this(target, target);
  }

  public SeatMapPassengerSelectorItemView_ViewBinding(SeatMapPassengerSelectorItemView target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the quoted field name is
    // used in the error if the view is absent or has another type.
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
    // Unbind works only once: target is nulled first, so a second call throws instead of touching
    // the view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view's references to its children.
    target.passengerTypeImage = null;
    target.passengerNameView = null;
    target.passengerSelectorContainer = null;
    target.passengerSelectorBackground = null;
    target.seatTextView = null;
    target.seatPriceTextView = null;
  }
}
