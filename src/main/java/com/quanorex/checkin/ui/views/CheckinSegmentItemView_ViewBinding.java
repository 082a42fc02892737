/*
 * Finds each view a CheckinSegmentItemView needs under a source hierarchy, assigns it to the
 * matching target field, and wires two listeners: checkbox state changes go to
 * target.onCheckedChanged, and debounced clicks on the item container go to target.onClick. All
 * lookups happen in the constructor, which throws through ButterKnife's Utils when an id is absent
 * or has the wrong type. unbind reverses the binding by nulling every field and detaching both
 * listeners, and it may run only once per binding.
 */
package com.quanorex.checkin.ui.views;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public class CheckinSegmentItemView_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there; a null value is how a second unbind call is detected.
   */
  private CheckinSegmentItemView target;

  /**
   * Raw view kept so unbind can still remove the checked-change listener after the target's field
   * has been nulled.
   */
  private View checkinSegmentCheckBoxRef;
  private View itemViewCheckinSegmentRef;

  public CheckinSegmentItemView_ViewBinding(CheckinSegmentItemView target) {
    // Uses the target itself as the root to search, so every bound id must lie inside the target's
    // own hierarchy.
    this(target, target);
  }

  public CheckinSegmentItemView_ViewBinding(final CheckinSegmentItemView target, View source) {
    this.target = target;

    // Each findRequiredViewAsType looks up the id under source and casts the view to the given
    // class; the quoted text is used only in the error message raised when the view is missing or
    // has another type.
    target.flightDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'flightDate'", TextView.class);
    target.fromAirportCode = Utils.findRequiredViewAsType(source, R.id.from_airport_code, "field 'fromAirportCode'", TextView.class);
    target.checkinStateOpenContainer = Utils.findRequiredViewAsType(source, R.id.checkinStateOpenContainer, "field 'checkinStateOpenContainer'", LinearLayout.class);
    target.checkinStateClosedContainer = Utils.findRequiredViewAsType(source, R.id.checkinStateClosedContainer, "field 'checkinStateClosedContainer'", LinearLayout.class);
    target.fromAirportCity = Utils.findRequiredViewAsType(source, R.id.from_airport_city, "field 'fromAirportCity'", CustomTextView.class);
    target.departureTime = Utils.findRequiredViewAsType(source, R.id.departure_time, "field 'departureTime'", CustomTextView.class);
    target.segmentTypeImage = Utils.findRequiredViewAsType(source, R.id.segment_type_image, "field 'segmentTypeImage'", ImageView.class);
    target.companyLogoView = Utils.findRequiredViewAsType(source, R.id.company_logo_view, "field 'companyLogoView'", ImageView.class);
    target.toAirportCode = Utils.findRequiredViewAsType(source, R.id.to_airport_code, "field 'toAirportCode'", CustomTextView.class);
    target.toAirportCity = Utils.findRequiredViewAsType(source, R.id.to_airport_city, "field 'toAirportCity'", CustomTextView.class);
    target.arrivalTime = Utils.findRequiredViewAsType(source, R.id.arrival_time, "field 'arrivalTime'", CustomTextView.class);
    target.flightNumber = Utils.findRequiredViewAsType(source, R.id.airlineFlightNumbers, "field 'flightNumber'", CustomTextView.class);
    target.operatedByView = Utils.findRequiredViewAsType(source, R.id.operated_by_view, "field 'operatedByView'", CustomTextView.class);
    View view;
    // Looked up untyped first, so the same view can be cast to CheckBox for the field and to
    // CompoundButton for the listener.
    view = Utils.findRequiredView(source, R.id.checkinSegmentCheckBox, "field 'checkinSegmentCheckBox' and method 'onCheckedChanged'");
    target.checkinSegmentCheckBox = Utils.castView(view, R.id.checkinSegmentCheckBox, "field 'checkinSegmentCheckBox'", CheckBox.class);
    checkinSegmentCheckBoxRef = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Forwards both the button and its new checked state unchanged.
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemViewCheckinSegment, "field 'itemViewCheckinSegment' and method 'onClick'");
    target.itemViewCheckinSegment = Utils.castView(view, R.id.itemViewCheckinSegment, "field 'itemViewCheckinSegment'", LinearLayout.class);
    itemViewCheckinSegmentRef = view;
    // ButterKnife's debouncing listener ignores repeated clicks that arrive in quick succession
    // before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since onClick takes no arguments.
        target.onClick();
      }
    });
    target.checkinStateOpenIcon = Utils.findRequiredViewAsType(source, R.id.checkinStateOpenIcon, "field 'checkinStateOpenIcon'", ImageView.class);
    target.checkinStateOpenText = Utils.findRequiredViewAsType(source, R.id.checkinStateOpenText, "field 'checkinStateOpenText'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    CheckinSegmentItemView target = this.target;
    // A second unbind fails fast instead of running against a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any further unbind call hits the check above.
    this.target = null;

    target.flightDate = null;
    target.fromAirportCode = null;
    target.checkinStateOpenContainer = null;
    target.checkinStateClosedContainer = null;
    target.fromAirportCity = null;
    target.departureTime = null;
    target.segmentTypeImage = null;
    target.companyLogoView = null;
    target.toAirportCode = null;
    target.toAirportCity = null;
    target.arrivalTime = null;
    target.flightNumber = null;
    target.operatedByView = null;
    target.checkinSegmentCheckBox = null;
    target.itemViewCheckinSegment = null;
    target.checkinStateOpenIcon = null;
    target.checkinStateOpenText = null;

    ((CompoundButton) checkinSegmentCheckBoxRef).setOnCheckedChangeListener(null);
    checkinSegmentCheckBoxRef = null;
    itemViewCheckinSegmentRef.setOnClickListener(null);
    itemViewCheckinSegmentRef = null;
  }
}
