/*
 * Binds the link-email dialog layout and exposes its access button and its email input layout as
 * public fields. inflate creates the view tree and passes the root to bind. bind looks up the
 * button first and the input layout second. The first id not found is named in a
 * NullPointerException; otherwise the binding is built around the root LinearLayout.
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
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextButton;

public final class DialogLinkEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextButton btDialogLinkEmailAccess;

  @NonNull
  public final CustomEditTextLayout etDialogLinkEmail;

  private DialogLinkEmailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextButton btDialogLinkEmailAccess,
      @NonNull CustomEditTextLayout etDialogLinkEmail) {
    this.rootView = rootView;
    this.btDialogLinkEmailAccess = btDialogLinkEmailAccess;
    this.etDialogLinkEmail = etDialogLinkEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLinkEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, then binds the resulting root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLinkEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params for that
    // parent. addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_link_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLinkEmailBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // These ids use underscore names, while the fields hold the camel-case form of the same
      // names.
      id = R.id.bt_dialog_link_email_access;
      CustomTextButton btDialogLinkEmailAccess = ViewBindings.findChildViewById(rootView, id);
      if (btDialogLinkEmailAccess == null) {
        break missingId;
      }

      id = R.id.et_dialog_link_email;
      CustomEditTextLayout etDialogLinkEmail = ViewBindings.findChildViewById(rootView, id);
      if (etDialogLinkEmail == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new DialogLinkEmailBinding((LinearLayout) rootView, btDialogLinkEmailAccess,
          etDialogLinkEmail);
    }
    // If both views are absent, only bt_dialog_link_email_access is named, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
