/*
 * Gives typed references to the views of the contact info form layout: a LinearLayout root with a
 * disruption contact view, an emergency contact view and a submit button. Both inflate overloads
 * end in bind. bind looks up each child by ID in a fixed order and throws on the first one that is
 * absent, so every field of a returned binding is set.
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
import com.quanorex.checkin.ui.requiredFields.views.DisruptionContactView;
import com.quanorex.checkin.ui.requiredFields.views.EmergencyContactView;
import com.quanorex.core.ui.views.CustomTextButton;

public final class ViewContactInfoFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DisruptionContactView disruptionContactView;

  @NonNull
  public final EmergencyContactView emergencyContactView;

  @NonNull
  public final CustomTextButton submitButton;

  private ViewContactInfoFormBinding(@NonNull LinearLayout rootView,
      @NonNull DisruptionContactView disruptionContactView,
      @NonNull EmergencyContactView emergencyContactView,
      @NonNull CustomTextButton submitButton) {
    this.rootView = rootView;
    this.disruptionContactView = disruptionContactView;
    this.emergencyContactView = emergencyContactView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactInfoFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params, and the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContactInfoFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a parent supply layout params while the addView
    // below does the attaching, so bind always sees the same root.
    View root = inflater.inflate(R.layout.view_contact_info_form, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContactInfoFormBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If emergencyContactView is absent, id still holds R.id.emergencyContactView when the break
    // fires, and the disruption view already found is dropped.
    missingId: {
      id = R.id.disruptionContactView;
      DisruptionContactView disruptionContactView = ViewBindings.findChildViewById(rootView, id);
      if (disruptionContactView == null) {
        break missingId;
      }

      id = R.id.emergencyContactView;
      EmergencyContactView emergencyContactView = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      CustomTextButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new ViewContactInfoFormBinding((LinearLayout) rootView, disruptionContactView,
          emergencyContactView, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
