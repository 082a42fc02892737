/*
 * Binds the view_address_info_form layout, exposing its LinearLayout root and eight address-form
 * views. These are text fields for address, city and zip, PickerTextField pickers for country and
 * state, a section title, a transit CheckBox and a transit LinearLayout. inflate builds the tree
 * and passes it to bind. bind looks up each child in declaration order, stops at the first absent
 * one and throws a NullPointerException with that id's resource name. The root is cast to
 * LinearLayout only after every lookup succeeds.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewAddressInfoFormBinding implements ViewBinding {
  /**
   * The value getRoot returns; it is not repeated as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditTextLayout addressTextField;

  @NonNull
  public final CustomEditTextLayout cityTextField;

  @NonNull
  public final PickerTextField countryPicker;

  @NonNull
  public final CustomTextView sectionTitleView;

  @NonNull
  public final PickerTextField statePicker;

  @NonNull
  public final CheckBox transitCheckbox;

  @NonNull
  public final LinearLayout transitContainer;

  @NonNull
  public final CustomEditTextLayout zipTextField;

  private ViewAddressInfoFormBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditTextLayout addressTextField,
      @NonNull CustomEditTextLayout cityTextField, @NonNull PickerTextField countryPicker,
      @NonNull CustomTextView sectionTitleView, @NonNull PickerTextField statePicker,
      @NonNull CheckBox transitCheckbox, @NonNull LinearLayout transitContainer,
      @NonNull CustomEditTextLayout zipTextField) {
    this.rootView = rootView;
    this.addressTextField = addressTextField;
    this.cityTextField = cityTextField;
    this.countryPicker = countryPicker;
    this.sectionTitleView = sectionTitleView;
    this.statePicker = statePicker;
    this.transitCheckbox = transitCheckbox;
    this.transitContainer = transitContainer;
    this.zipTextField = zipTextField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressInfoFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressInfoFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching happens through addView, so bind
    // receives the inflated root whether or not it is attached.
    View root = inflater.inflate(R.layout.view_address_info_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressInfoFormBinding bind(@NonNull View rootView) {
    // Resolve each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      // The order here matches the fields and constructor. Reordering it changes which id is
      // reported for a layout with several missing views.
      id = R.id.addressTextField;
      CustomEditTextLayout addressTextField = ViewBindings.findChildViewById(rootView, id);
      if (addressTextField == null) {
        break missingId;
      }

      id = R.id.cityTextField;
      CustomEditTextLayout cityTextField = ViewBindings.findChildViewById(rootView, id);
      if (cityTextField == null) {
        break missingId;
      }

      id = R.id.countryPicker;
      PickerTextField countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.sectionTitleView;
      CustomTextView sectionTitleView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleView == null) {
        break missingId;
      }

      // Only the state picker is required; this layout has no free-text state field.
      id = R.id.statePicker;
      PickerTextField statePicker = ViewBindings.findChildViewById(rootView, id);
      if (statePicker == null) {
        break missingId;
      }

      id = R.id.transitCheckbox;
      CheckBox transitCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (transitCheckbox == null) {
        break missingId;
      }

      // A separate required view from transitCheckbox, so the layout must contain both ids.
      id = R.id.transitContainer;
      LinearLayout transitContainer = ViewBindings.findChildViewById(rootView, id);
      if (transitContainer == null) {
        break missingId;
      }

      id = R.id.zipTextField;
      CustomEditTextLayout zipTextField = ViewBindings.findChildViewById(rootView, id);
      if (zipTextField == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, only after all eight
      // lookups have passed.
      return new ViewAddressInfoFormBinding((LinearLayout) rootView, addressTextField,
          cityTextField, countryPicker, sectionTitleView, statePicker, transitCheckbox,
          transitContainer, zipTextField);
    }
    // For example, with countryPicker absent, the message ends in id/countryPicker, and
    // sectionTitleView and every later id are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
