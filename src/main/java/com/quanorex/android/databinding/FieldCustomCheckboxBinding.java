/*
 * Binds the field_custom_checkbox layout: inflate builds a LinearLayout holding a CustomTextView
 * label and a CheckBox, and bind finds both by id. bind throws if either is absent, so both public
 * fields are always set.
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
import com.quanorex.core.ui.views.CustomTextView;

public final class FieldCustomCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView checkboxTextView;

  @NonNull
  public final CheckBox checkboxView;

  private FieldCustomCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView checkboxTextView, @NonNull CheckBox checkboxView) {
    this.rootView = rootView;
    this.checkboxTextView = checkboxTextView;
    this.checkboxView = checkboxView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldCustomCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its XML layout params are not applied until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldCustomCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the add below calls it directly.
    View root = inflater.inflate(R.layout.field_custom_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldCustomCheckboxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkboxTextView;
      CustomTextView checkboxTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTextView == null) {
        break missingId;
      }

      // Reached only when the label was found, so a missing checkbox puts R.id.checkboxView's name
      // in the exception.
      id = R.id.checkboxView;
      CheckBox checkboxView = ViewBindings.findChildViewById(rootView, id);
      if (checkboxView == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout, or the cast throws ClassCastException.
      return new FieldCustomCheckboxBinding((LinearLayout) rootView, checkboxTextView, checkboxView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
