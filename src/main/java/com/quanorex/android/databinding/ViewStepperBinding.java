/*
 * Binds R.layout.view_stepper, a LinearLayout root with two children found by ID, minusView and
 * plusView. inflate produces the tree and calls bind. bind resolves minusView first and then
 * plusView, and throws on the first one missing, so a returned binding holds both.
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

public final class ViewStepperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under R.id.minusView passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View minusView;

  @NonNull
  public final View plusView;

  private ViewStepperBinding(@NonNull LinearLayout rootView, @NonNull View minusView,
      @NonNull View plusView) {
    this.rootView = rootView;
    this.minusView = minusView;
    this.plusView = plusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStepperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false, then calling addView, means attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStepperBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order decides the error: with both children absent, the message names minusView and
      // never plusView.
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

      // The root cast comes last, so a missing child is reported before a wrong root type is
      // detected.
      return new ViewStepperBinding((LinearLayout) rootView, minusView, plusView);
    }
    // For example, a missing plusView yields "Missing required view with ID: " plus a name ending
    // in id/plusView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
