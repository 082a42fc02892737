/*
 * Binds R.layout.view_stepper_new, a LinearLayout root with minusView, plusView and a
 * CustomTextView named value. bind resolves them in that order and builds the binding only once
 * all three are found. The first absent one stops the search and is named in a
 * NullPointerException.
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

public final class ViewStepperNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View fields, so the lookups for minusView and plusView accept any view class.
   */
  @NonNull
  public final View minusView;

  @NonNull
  public final View plusView;

  /**
   * Unlike minusView and plusView, this child must be a CustomTextView. A different class under
   * R.id.value makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CustomTextView value;

  private ViewStepperNewBinding(@NonNull LinearLayout rootView, @NonNull View minusView,
      @NonNull View plusView, @NonNull CustomTextView value) {
    this.rootView = rootView;
    this.minusView = minusView;
    this.plusView = plusView;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStepperNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStepperNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attachment is done by addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_stepper_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStepperNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each lookup overwrites id before its null check, so after any break id names exactly the
      // lookup that failed.
      id = R.id.minusView;
      View minusView = ViewBindings.findChildViewById(rootView, id);
      if (minusView == null) {
        break missingId;
      }

      id = R.id.plusView;
      View plusView = ViewBindings.findChildViewById(rootView, id);
      if (plusView == null) {
        break missingId;
      }

      // value is checked last, so a layout missing only value still runs both earlier lookups
      // first. The error then names id/value.
      id = R.id.value;
      CustomTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a missing child is reported
      // before a wrong root type.
      return new ViewStepperNewBinding((LinearLayout) rootView, minusView, plusView, value);
    }
    // getResourceName gives a name of the form package:id/entry for the failing ID, which is
    // appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
