/*
 * Binds a LinearLayout-rooted layout to a text button and an edit-text layout. inflate creates the
 * view tree, and bind checks that both children exist, in that order, before building the binding.
 * If either is missing it throws a NullPointerException naming the missing id, so callers never
 * get a binding with a null field.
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

public final class ActivityForgotPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextButton forgotPassContinue;

  @NonNull
  public final CustomEditTextLayout forgotPassInputEmail;

  private ActivityForgotPassBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextButton forgotPassContinue,
      @NonNull CustomEditTextLayout forgotPassInputEmail) {
    this.rootView = rootView;
    this.forgotPassContinue = forgotPassContinue;
    this.forgotPassInputEmail = forgotPassInputEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the root rather than the parent depends on passing false here; attachment, when
    // requested, happens through addView.
    View root = inflater.inflate(R.layout.activity_forgot_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPassBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path after the block reports whichever lookup
    // broke out, for example the button's id when both are missing.
    missingId: {
      id = R.id.forgotPassContinue;
      CustomTextButton forgotPassContinue = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassContinue == null) {
        break missingId;
      }

      id = R.id.forgotPassInputEmail;
      CustomEditTextLayout forgotPassInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassInputEmail == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityForgotPassBinding((LinearLayout) rootView, forgotPassContinue,
          forgotPassInputEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
