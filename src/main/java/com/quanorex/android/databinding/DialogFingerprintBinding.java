/*
 * Gives typed access to the fingerprint dialog's cancel, description, icon, text and title views.
 * inflate creates the view tree from the layout and passes its root to bind. bind finds each of
 * the five views under that root in a fixed order, leaves the labelled block at the first one not
 * found and throws NullPointerException naming it. When all five are present it constructs the
 * binding, whose getRoot returns the root LinearLayout.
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

public final class DialogFingerprintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView dialogFingerprintCancel;

  @NonNull
  public final CustomTextView dialogFingerprintDesc;

  @NonNull
  public final ImageView dialogFingerprintIcon;

  @NonNull
  public final CustomTextView dialogFingerprintText;

  @NonNull
  public final CustomTextView dialogFingerprintTitle;

  private DialogFingerprintBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView dialogFingerprintCancel,
      @NonNull CustomTextView dialogFingerprintDesc, @NonNull ImageView dialogFingerprintIcon,
      @NonNull CustomTextView dialogFingerprintText,
      @NonNull CustomTextView dialogFingerprintTitle) {
    this.rootView = rootView;
    this.dialogFingerprintCancel = dialogFingerprintCancel;
    this.dialogFingerprintDesc = dialogFingerprintDesc;
    this.dialogFingerprintIcon = dialogFingerprintIcon;
    this.dialogFingerprintText = dialogFingerprintText;
    this.dialogFingerprintTitle = dialogFingerprintTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflation so that bind always receives the layout's own
    // root. If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerprintBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Lookups run cancel, desc, icon, text, title. For example, if only dialogFingerprintText is
    // absent, the first three succeed, id is left at R.id.dialogFingerprintText and the exception
    // names that id.
    missingId: {
      id = R.id.dialogFingerprintCancel;
      CustomTextView dialogFingerprintCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogFingerprintCancel == null) {
        break missingId;
      }

      id = R.id.dialogFingerprintDesc;
      CustomTextView dialogFingerprintDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogFingerprintDesc == null) {
        break missingId;
      }

      id = R.id.dialogFingerprintIcon;
      ImageView dialogFingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogFingerprintIcon == null) {
        break missingId;
      }

      id = R.id.dialogFingerprintText;
      CustomTextView dialogFingerprintText = ViewBindings.findChildViewById(rootView, id);
      if (dialogFingerprintText == null) {
        break missingId;
      }

      id = R.id.dialogFingerprintTitle;
      CustomTextView dialogFingerprintTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogFingerprintTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new DialogFingerprintBinding((LinearLayout) rootView, dialogFingerprintCancel,
          dialogFingerprintDesc, dialogFingerprintIcon, dialogFingerprintText,
          dialogFingerprintTitle);
    }
    // Built only after a break, so id here is always the first view in lookup order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
