/*
 * Binds a dialog layout whose LinearLayout root holds cancelButton, flightInfoContainer and three
 * text views. Callers get an instance from inflate, which creates the view tree and delegates to
 * bind, or from bind on a view they already hold. bind checks the five children in a fixed order
 * and builds the binding only when all are found. Otherwise it throws with the name of the first
 * missing id.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;

public final class DialogAircheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextButton cancelButton;

  /**
   * This is the root view itself, set from the same object as rootView.
   */
  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final TextView flightDateTextView;

  /**
   * Unlike dialogContainer, this is a child found by id, so it is a separate LinearLayout inside
   * the root.
   */
  @NonNull
  public final LinearLayout flightInfoContainer;

  @NonNull
  public final TextView flightNumberTextView;

  @NonNull
  public final CustomTextView flightOriginDestinationCustomTextView;

  private DialogAircheckBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextButton cancelButton, @NonNull LinearLayout dialogContainer,
      @NonNull TextView flightDateTextView, @NonNull LinearLayout flightInfoContainer,
      @NonNull TextView flightNumberTextView,
      @NonNull CustomTextView flightOriginDestinationCustomTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dialogContainer = dialogContainer;
    this.flightDateTextView = flightDateTextView;
    this.flightInfoContainer = flightInfoContainer;
    this.flightNumberTextView = flightNumberTextView;
    this.flightOriginDestinationCustomTextView = flightOriginDestinationCustomTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAircheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAircheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. The addView below attaches it, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_aircheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAircheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves id at the lookup that just returned null. For example, with cancelButton
    // and flightDateTextView present but flightInfoContainer absent, id ends as
    // R.id.flightInfoContainer.
    missingId: {
      id = R.id.cancelButton;
      CustomTextButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The cast sits after the cancelButton lookup, so a missing cancelButton is reported before
      // a non-LinearLayout root can fail here.
      LinearLayout dialogContainer = (LinearLayout) rootView;

      id = R.id.flightDateTextView;
      TextView flightDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (flightDateTextView == null) {
        break missingId;
      }

      id = R.id.flightInfoContainer;
      LinearLayout flightInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flightInfoContainer == null) {
        break missingId;
      }

      id = R.id.flightNumberTextView;
      TextView flightNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (flightNumberTextView == null) {
        break missingId;
      }

      id = R.id.flightOriginDestinationCustomTextView;
      CustomTextView flightOriginDestinationCustomTextView = ViewBindings.findChildViewById(rootView, id);
      if (flightOriginDestinationCustomTextView == null) {
        break missingId;
      }

      return new DialogAircheckBinding((LinearLayout) rootView, cancelButton, dialogContainer,
          flightDateTextView, flightInfoContainer, flightNumberTextView,
          flightOriginDestinationCustomTextView);
    }
    // Reached only by a break, so id names the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
