/*
 * Binds the alert_dialog layout, a LinearLayout holding an image, title, message, positive and
 * negative buttons, and a divider between the buttons. inflate produces the tree and passes its
 * root to bind. bind also accepts a tree inflated elsewhere, as long as its root is that
 * LinearLayout. bind requires all six ids before it returns, and raises an exception naming the
 * first one missing.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class AlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alertImage;

  @NonNull
  public final CustomTextView alertMessage;

  @NonNull
  public final CustomTextView alertTitle;

  @NonNull
  public final CustomTextView negativeButton;

  @NonNull
  public final View negativeButtonDivider;

  @NonNull
  public final CustomTextView positiveButton;

  private AlertDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView alertImage,
      @NonNull CustomTextView alertMessage, @NonNull CustomTextView alertTitle,
      @NonNull CustomTextView negativeButton, @NonNull View negativeButtonDivider,
      @NonNull CustomTextView positiveButton) {
    this.rootView = rootView;
    this.alertImage = alertImage;
    this.alertMessage = alertMessage;
    this.alertTitle = alertTitle;
    this.negativeButton = negativeButton;
    this.negativeButtonDivider = negativeButtonDivider;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; since attachToParent is false, the missing parent is never
    // used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the LinearLayout root itself, which bind needs for its
    // cast.
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent) {
      // Adding by hand after inflating keeps root pointing at the layout root whether or not the
      // caller wants it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order of the fields, so when several views are absent the error always
    // reports the earliest one in this sequence.
    missingId: {
      id = R.id.alertImage;
      ImageView alertImage = ViewBindings.findChildViewById(rootView, id);
      if (alertImage == null) {
        break missingId;
      }

      id = R.id.alertMessage;
      CustomTextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      CustomTextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      CustomTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.negativeButtonDivider;
      // The divider is declared as plain View, so whatever view class carries this id satisfies
      // the check; only its absence breaks out.
      View negativeButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (negativeButtonDivider == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      CustomTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // Only reached with all six children non-null; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new AlertDialogBinding((LinearLayout) rootView, alertImage, alertMessage, alertTitle,
          negativeButton, negativeButtonDivider, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, such as com.quanorex.android:id/negativeButtonDivider, identifies which
    // expected view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
