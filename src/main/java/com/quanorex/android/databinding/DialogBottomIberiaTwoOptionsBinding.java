/*
 * Binds a two-action dialog layout: a LinearLayout root holding continueButton, deleteButton, an
 * icon, and title and description text views. inflate builds the layout and passes its root to
 * bind. bind checks five children in order and constructs the binding only when every one is
 * found. A missing child raises a NullPointerException naming its resource, so callers may rely on
 * each field being non-null.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;

public final class DialogBottomIberiaTwoOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CustomTextView, unlike deleteButton, so it is looked up and exposed with that type.
   */
  @NonNull
  public final CustomTextView continueButton;

  @NonNull
  public final CustomTextButton deleteButton;

  /**
   * Same object as rootView, because it is the root, not a looked-up child.
   */
  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final TextView dialogTitle;

  private DialogBottomIberiaTwoOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView continueButton, @NonNull CustomTextButton deleteButton,
      @NonNull LinearLayout dialogContainer, @NonNull TextView dialogDescription,
      @NonNull ImageView dialogIcon, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.deleteButton = deleteButton;
    this.dialogContainer = dialogContainer;
    this.dialogDescription = dialogDescription;
    this.dialogIcon = dialogIcon;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomIberiaTwoOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomIberiaTwoOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching is left to addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_iberia_two_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomIberiaTwoOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow this order and stop at the first null. For example, if continueButton is
    // found but deleteButton is not, id ends as R.id.deleteButton and the later checks never run.
    missingId: {
      id = R.id.continueButton;
      CustomTextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      CustomTextButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // This cast comes after two lookups, so a missing continueButton or deleteButton is reported
      // before a non-LinearLayout root throws ClassCastException.
      LinearLayout dialogContainer = (LinearLayout) rootView;

      id = R.id.dialogDescription;
      TextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.id.dialogIcon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new DialogBottomIberiaTwoOptionsBinding((LinearLayout) rootView, continueButton,
          deleteButton, dialogContainer, dialogDescription, dialogIcon, dialogTitle);
    }
    // Reached only through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
