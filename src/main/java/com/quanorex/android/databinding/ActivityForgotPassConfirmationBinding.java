/*
 * Binds a LinearLayout-rooted layout to a single required LinearLayout child. inflate produces the
 * tree, and bind builds the binding only if that child is found, otherwise throwing a
 * NullPointerException that names its id.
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

public final class ActivityForgotPassConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout resetPassBack;

  private ActivityForgotPassConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout resetPassBack) {
    this.rootView = rootView;
    this.resetPassBack = resetPassBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPassConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPassConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the root is inflated unattached, bind receives the layout root; a given parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.activity_forgot_pass_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPassConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the labeled block has one exit, so the error message always names this
    // child's id.
    missingId: {
      id = R.id.resetPassBack;
      LinearLayout resetPassBack = ViewBindings.findChildViewById(rootView, id);
      if (resetPassBack == null) {
        break missingId;
      }

      // Both the root and the child are LinearLayouts; the cast fails if the root is some other
      // type.
      return new ActivityForgotPassConfirmationBinding((LinearLayout) rootView, resetPassBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
