/*
 * Binds the field_air_shuttle_checkbox layout: a LinearLayout root that serves as the main
 * container, plus a label and a SwitchCompat found by id. bind builds the instance only when both
 * lookups succeed, and inflate always goes through bind.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class FieldAirShuttleCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; bind fills both from the root.
   */
  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final CustomTextView switchText;

  @NonNull
  public final SwitchCompat switchView;

  private FieldAirShuttleCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainContainer, @NonNull CustomTextView switchText,
      @NonNull SwitchCompat switchView) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.switchText = switchText;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldAirShuttleCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldAirShuttleCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, not by the inflater. attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.field_air_shuttle_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldAirShuttleCheckboxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // There is no lookup for the container, so only the text and the switch can cause the break.
      // A root that is not a LinearLayout fails here first with ClassCastException.
      LinearLayout mainContainer = (LinearLayout) rootView;

      id = R.id.switchText;
      CustomTextView switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.switchView;
      // The view under this id must be a SwitchCompat or a subclass, since the typed result is
      // cast on assignment.
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      return new FieldAirShuttleCheckboxBinding((LinearLayout) rootView, mainContainer, switchText,
          switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
