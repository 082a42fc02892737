/*
 * Binds a LinearLayout-rooted layout to a BottomControlsView and a RelativeLayout. Either inflate
 * overload ends in bind, which looks up the controls view first and the RelativeLayout second,
 * creating the binding only when both exist. If a lookup fails, no binding is created and a
 * NullPointerException naming that id is thrown instead.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.BottomControlsView;

public final class ActivityForgottenIbPlusNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomControlsView btForgottenIBPlusNumberMultipleEmailActions;

  @NonNull
  public final RelativeLayout lyMultipleEmailError;

  private ActivityForgottenIbPlusNumberBinding(@NonNull LinearLayout rootView,
      @NonNull BottomControlsView btForgottenIBPlusNumberMultipleEmailActions,
      @NonNull RelativeLayout lyMultipleEmailError) {
    this.rootView = rootView;
    this.btForgottenIBPlusNumberMultipleEmailActions = btForgottenIBPlusNumberMultipleEmailActions;
    this.lyMultipleEmailError = lyMultipleEmailError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgottenIbPlusNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Keeps the root detached, for callers that attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgottenIbPlusNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root needed by bind; the optional
    // addView below is the only attachment step.
    View root = inflater.inflate(R.layout.activity_forgotten_ib_plus_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgottenIbPlusNumberBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor; id then holds the failed lookup, for example
    // the controls view's id if both views are absent.
    missingId: {
      id = R.id.btForgottenIBPlusNumberMultipleEmailActions;
      BottomControlsView btForgottenIBPlusNumberMultipleEmailActions = ViewBindings.findChildViewById(rootView, id);
      if (btForgottenIBPlusNumberMultipleEmailActions == null) {
        break missingId;
      }

      id = R.id.lyMultipleEmailError;
      RelativeLayout lyMultipleEmailError = ViewBindings.findChildViewById(rootView, id);
      if (lyMultipleEmailError == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException for any other root type.
      return new ActivityForgottenIbPlusNumberBinding((LinearLayout) rootView,
          btForgottenIBPlusNumberMultipleEmailActions, lyMultipleEmailError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
