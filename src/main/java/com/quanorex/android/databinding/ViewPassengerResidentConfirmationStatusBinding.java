/*
 * Binds the view_passenger_resident_confirmation_status layout to typed fields. inflate builds the
 * tree and passes its root to bind, which finds two text views by id and wraps them with the root.
 * A missing view ends binding with a NullPointerException naming the first absent id.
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

public final class ViewPassengerResidentConfirmationStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView passengerNameView;

  @NonNull
  public final CustomTextView statusInfoView;

  private ViewPassengerResidentConfirmationStatusBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView passengerNameView, @NonNull CustomTextView statusInfoView) {
    this.rootView = rootView;
    this.passengerNameView = passengerNameView;
    this.statusInfoView = statusInfoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPassengerResidentConfirmationStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPassengerResidentConfirmationStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still shapes layout params when not attaching. A true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.view_passenger_resident_confirmation_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPassengerResidentConfirmationStatusBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.passengerNameView;
      CustomTextView passengerNameView = ViewBindings.findChildViewById(rootView, id);
      if (passengerNameView == null) {
        break missingId;
      }

      id = R.id.statusInfoView;
      CustomTextView statusInfoView = ViewBindings.findChildViewById(rootView, id);
      if (statusInfoView == null) {
        break missingId;
      }

      // Cast only after both lookups, so missing children are reported before a root that is not a
      // LinearLayout.
      return new ViewPassengerResidentConfirmationStatusBinding((LinearLayout) rootView,
          passengerNameView, statusInfoView);
    }
    // When passengerNameView is missing, id is R.id.passengerNameView and statusInfoView is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
