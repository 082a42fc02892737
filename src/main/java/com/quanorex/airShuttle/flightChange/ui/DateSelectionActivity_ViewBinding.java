/*
 * Binds four views of a date-selection screen's layout into fields of the activity and clears them
 * again. Construction runs the base binding first, then looks up each view by id in the given
 * root. Unbind may run only once, and afterwards these fields are null.
 */
package com.quanorex.airShuttle.flightChange.ui;

import android.view.View;

import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.common.views.SegmentInfoItemView;
import com.quanorex.core.ui.base.BaseActivity_ViewBinding;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomDatePicker;
import com.quanorex.core.ui.views.CustomTextView;

public class DateSelectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DateSelectionActivity target;

  public DateSelectionActivity_ViewBinding(DateSelectionActivity target) {
    // The window's decor view is the root, so the search covers the whole window and the content
    // view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DateSelectionActivity_ViewBinding(DateSelectionActivity target, View source) {
    super(target, source);
    this.target = target;

    target.segmentInfoView = Utils.findRequiredViewAsType(source, R.id.segmentInfoView, "field 'segmentInfoView'", SegmentInfoItemView.class);
    target.flightDateField = Utils.findRequiredViewAsType(source, R.id.flightDateField, "field 'flightDateField'", CustomDatePicker.class);
    target.flightScheduleField = Utils.findRequiredViewAsType(source, R.id.flightScheduleField, "field 'flightScheduleField'", PickerTextField.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.AS_flights_fly_now_button_submit, "field 'submitButton'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    DateSelectionActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentInfoView = null;
    target.flightDateField = null;
    target.flightScheduleField = null;
    target.submitButton = null;

    super.unbind();
  }
}
