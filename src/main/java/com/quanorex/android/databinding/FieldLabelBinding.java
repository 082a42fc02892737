/*
 * Binds the field_label layout, a LinearLayout with two CustomTextViews, one for a label and one
 * for a value. inflate builds the views and hands the root to bind, which returns the binding only
 * if both ids are present.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class FieldLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both text fields are CustomTextView, so the views under these ids must be of that class or a
   * subclass.
   */
  @NonNull
  public final CustomTextView labelView;

  @NonNull
  public final CustomTextView valueView;

  private FieldLabelBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView labelView,
      @NonNull CustomTextView valueView) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params. Adding it is done next and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.field_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.labelView;
      CustomTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // Checked after labelView, so when both are missing the exception names labelView.
      id = R.id.valueView;
      CustomTextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FieldLabelBinding((LinearLayout) rootView, labelView, valueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
