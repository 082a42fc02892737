/*
 * Binds the date selection layout, whose root is a RelativeLayout, to five child views: a date
 * picker, a schedule picker field, a form container, a segment info view and a submit view.
 * inflate builds the tree from the layout resource and passes it to bind. bind checks each id in
 * order and constructs the binding only when all five are present, otherwise it throws with the
 * name of the first id it could not find.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.SegmentInfoItemView;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomDatePicker;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityDateSelectionBinding implements ViewBinding {
  /**
   * Unlike a LinearLayout root, this one is a RelativeLayout, and bind's cast requires the
   * layout's top element to be exactly that type or a subclass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomDatePicker flightDateField;

  @NonNull
  public final PickerTextField flightScheduleField;

  @NonNull
  public final LinearLayout form;

  @NonNull
  public final SegmentInfoItemView segmentInfoView;

  /**
   * Typed as CustomTextView rather than a button class, so any click handling is set on a text
   * view.
   */
  @NonNull
  public final CustomTextView submitButton;

  /**
   * Stores the five views that bind has already checked; it is private, so no other code can
   * create a binding with missing views.
   */
  private ActivityDateSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomDatePicker flightDateField, @NonNull PickerTextField flightScheduleField,
      @NonNull LinearLayout form, @NonNull SegmentInfoItemView segmentInfoView,
      @NonNull CustomTextView submitButton) {
    this.rootView = rootView;
    this.flightDateField = flightDateField;
    this.flightScheduleField = flightScheduleField;
    this.form = form;
    this.segmentInfoView = segmentInfoView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens below so that bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.activity_date_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks flightDateField, flightScheduleField, form, segmentInfoView and submitButton in that
   * order. If, for example, form is absent, the two picker lookups succeed, id stays R.id.form and
   * the last two views are not searched.
   */
  @NonNull
  public static ActivityDateSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.flightDateField;
      CustomDatePicker flightDateField = ViewBindings.findChildViewById(rootView, id);
      if (flightDateField == null) {
        break missingId;
      }

      id = R.id.flightScheduleField;
      PickerTextField flightScheduleField = ViewBindings.findChildViewById(rootView, id);
      if (flightScheduleField == null) {
        break missingId;
      }

      id = R.id.form;
      LinearLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.segmentInfoView;
      SegmentInfoItemView segmentInfoView = ViewBindings.findChildViewById(rootView, id);
      if (segmentInfoView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      CustomTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new ActivityDateSelectionBinding((RelativeLayout) rootView, flightDateField,
          flightScheduleField, form, segmentInfoView, submitButton);
    }
    // Converts the id kept at the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
