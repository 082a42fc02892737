/*
 * Binds the item_view_passenger_type layout, exposing three text views and a StepperView found
 * under a root LinearLayout. Both inflate overloads lead to bind, which searches for each child in
 * turn. bind either passes them all to the private constructor or throws naming the first one
 * missing. No public field refers to the root, so getRoot() is the only way to reach it.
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
import com.quanorex.checkin.ui.views.StepperView;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewPassengerTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView passengerCountTextView;

  @NonNull
  public final CustomTextView passengerTypeInfoView;

  @NonNull
  public final StepperView passengerTypeStepperView;

  @NonNull
  public final CustomTextView passengerTypeTextView;

  /**
   * Stores the four children that bind found. All are non-null because bind reaches this call only
   * after every check passes.
   */
  private ItemViewPassengerTypeBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView passengerCountTextView,
      @NonNull CustomTextView passengerTypeInfoView,
      @NonNull StepperView passengerTypeStepperView,
      @NonNull CustomTextView passengerTypeTextView) {
    this.rootView = rootView;
    this.passengerCountTextView = passengerCountTextView;
    this.passengerTypeInfoView = passengerTypeInfoView;
    this.passengerTypeStepperView = passengerTypeStepperView;
    this.passengerTypeTextView = passengerTypeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPassengerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's layout
    // attributes from the XML are not applied, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPassengerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the bound view is the inflated root itself. When
    // attachToParent is true, addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_passenger_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPassengerTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is recorded before each search, so the error after the block reports exactly the
      // lookup that failed. For example, a layout without passengerTypeStepperView fails on the
      // third step, and passengerTypeTextView is never searched.
      id = R.id.passengerCountTextView;
      CustomTextView passengerCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (passengerCountTextView == null) {
        break missingId;
      }

      id = R.id.passengerTypeInfoView;
      CustomTextView passengerTypeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (passengerTypeInfoView == null) {
        break missingId;
      }

      id = R.id.passengerTypeStepperView;
      // The assignment casts the found view to StepperView, so a child with this ID but another
      // class throws ClassCastException instead of the missing-view error.
      StepperView passengerTypeStepperView = ViewBindings.findChildViewById(rootView, id);
      if (passengerTypeStepperView == null) {
        break missingId;
      }

      id = R.id.passengerTypeTextView;
      CustomTextView passengerTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (passengerTypeTextView == null) {
        break missingId;
      }

      // The root is cast only here, after all four children are found. A root that is not a
      // LinearLayout throws ClassCastException at this point.
      return new ItemViewPassengerTypeBinding((LinearLayout) rootView, passengerCountTextView,
          passengerTypeInfoView, passengerTypeStepperView, passengerTypeTextView);
    }
    // getResourceName converts the integer left in id into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
