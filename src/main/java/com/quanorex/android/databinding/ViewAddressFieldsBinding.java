/*
 * Binds the view_address_fields layout into an existing parent. Inflating adds the layout's views
 * straight into that parent, and the parent itself becomes the binding's root. bind then resolves
 * eight required children in a fixed order and throws a NullPointerException naming the first one
 * that is absent. Only a parent-taking inflate is offered, because the views are placed directly
 * under the caller's parent.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.fields.CheckboxField;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewAddressFieldsBinding implements ViewBinding {
  /**
   * The parent given to inflate, or the view given to bind. It is typed as plain View because it
   * is whatever view the caller passes in, not a root created by inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomEditTextLayout addressView;

  @NonNull
  public final CustomEditTextLayout cityView;

  @NonNull
  public final PickerTextField countryView;

  @NonNull
  public final CustomTextView sectionTitleView;

  @NonNull
  public final PickerTextField statePickerView;

  @NonNull
  public final CustomEditTextLayout stateTextView;

  @NonNull
  public final CheckboxField transitCheckboxField;

  @NonNull
  public final CustomEditTextLayout zipView;

  private ViewAddressFieldsBinding(@NonNull View rootView,
      @NonNull CustomEditTextLayout addressView, @NonNull CustomEditTextLayout cityView,
      @NonNull PickerTextField countryView, @NonNull CustomTextView sectionTitleView,
      @NonNull PickerTextField statePickerView, @NonNull CustomEditTextLayout stateTextView,
      @NonNull CheckboxField transitCheckboxField, @NonNull CustomEditTextLayout zipView) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.cityView = cityView;
    this.countryView = countryView;
    this.sectionTitleView = sectionTitleView;
    this.statePickerView = statePickerView;
    this.stateTextView = stateTextView;
    this.transitCheckboxField = transitCheckboxField;
    this.zipView = zipView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so this fails fast with the name parent instead of
    // passing null into the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. Its return value is dropped and
    // parent is bound instead, so the lookups below search everything under parent, including any
    // views it already held.
    inflater.inflate(R.layout.view_address_fields, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAddressFieldsBinding bind(@NonNull View rootView) {
    // Resolve each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      // rootView is never cast, so any View works here; only the eight ids must be found.
      id = R.id.addressView;
      CustomEditTextLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.cityView;
      CustomEditTextLayout cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.countryView;
      PickerTextField countryView = ViewBindings.findChildViewById(rootView, id);
      if (countryView == null) {
        break missingId;
      }

      id = R.id.sectionTitleView;
      CustomTextView sectionTitleView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleView == null) {
        break missingId;
      }

      id = R.id.statePickerView;
      PickerTextField statePickerView = ViewBindings.findChildViewById(rootView, id);
      if (statePickerView == null) {
        break missingId;
      }

      id = R.id.stateTextView;
      CustomEditTextLayout stateTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView == null) {
        break missingId;
      }

      // A CheckboxField here, not a plain CheckBox, and the layout requires no separate transit
      // container.
      id = R.id.transitCheckboxField;
      CheckboxField transitCheckboxField = ViewBindings.findChildViewById(rootView, id);
      if (transitCheckboxField == null) {
        break missingId;
      }

      id = R.id.zipView;
      CustomEditTextLayout zipView = ViewBindings.findChildViewById(rootView, id);
      if (zipView == null) {
        break missingId;
      }

      return new ViewAddressFieldsBinding(rootView, addressView, cityView, countryView,
          sectionTitleView, statePickerView, stateTextView, transitCheckboxField, zipView);
    }
    // For example, if addressView and cityView are present but countryView is missing, id is
    // R.id.countryView and the message ends in id/countryView; the later five ids are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
