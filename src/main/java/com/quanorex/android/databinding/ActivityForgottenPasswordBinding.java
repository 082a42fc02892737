/*
 * Binds a LinearLayout-rooted layout to thirteen required child views: three text buttons, three
 * edit-text layouts, three LinearLayout sections, a RelativeLayout, a BottomControlsView and two
 * text views. Both inflate overloads inflate the layout and pass its root to bind, the only place
 * a binding is created. bind looks the children up by id in the same order as the fields and
 * constructor parameters. It stops at the first one not found and throws a NullPointerException
 * that names it. A binding therefore either holds every required view of the tree or is not
 * created; getRoot returns the root passed to bind.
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
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityForgottenPasswordBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; getRoot is the only way out and returns this same
   * instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the view instance found in the inflated tree, so changes made through it
   * show on screen directly.
   */
  @NonNull
  public final CustomTextButton btForgotPassDynamicAndExpired;

  @NonNull
  public final CustomTextButton btForgottenPasswordEmailOrIBPlusNumberRecoverPassword;

  @NonNull
  public final CustomTextButton btForgottenPasswordIBPlusNumberRecoverPassword;

  @NonNull
  public final BottomControlsView btForgottenPasswordNoLinkedEmailActions;

  @NonNull
  public final CustomTextView ctvInfoPasswordReset;

  @NonNull
  public final CustomEditTextLayout etForgotPassDynamicAndExpired;

  @NonNull
  public final CustomEditTextLayout etForgottenPasswordEmailOrIBPlusNumber;

  @NonNull
  public final CustomEditTextLayout etForgottenPasswordIBPlusNumber;

  @NonNull
  public final LinearLayout lyForgotPasswordDynamicAndExpired;

  @NonNull
  public final LinearLayout lyForgottenPasswordEmailOrIBPlusNumber;

  @NonNull
  public final LinearLayout lyForgottenPasswordIBPlusNumber;

  @NonNull
  public final RelativeLayout lyNoLinkedEmailError;

  @NonNull
  public final CustomTextView tvForgottenPasswordRecoverIBPlusNumber;

  /**
   * The constructor is private so only bind can create a binding, and bind calls it only after all
   * thirteen lookups succeeded.
   */
  private ActivityForgottenPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextButton btForgotPassDynamicAndExpired,
      @NonNull CustomTextButton btForgottenPasswordEmailOrIBPlusNumberRecoverPassword,
      @NonNull CustomTextButton btForgottenPasswordIBPlusNumberRecoverPassword,
      @NonNull BottomControlsView btForgottenPasswordNoLinkedEmailActions,
      @NonNull CustomTextView ctvInfoPasswordReset,
      @NonNull CustomEditTextLayout etForgotPassDynamicAndExpired,
      @NonNull CustomEditTextLayout etForgottenPasswordEmailOrIBPlusNumber,
      @NonNull CustomEditTextLayout etForgottenPasswordIBPlusNumber,
      @NonNull LinearLayout lyForgotPasswordDynamicAndExpired,
      @NonNull LinearLayout lyForgottenPasswordEmailOrIBPlusNumber,
      @NonNull LinearLayout lyForgottenPasswordIBPlusNumber,
      @NonNull RelativeLayout lyNoLinkedEmailError,
      @NonNull CustomTextView tvForgottenPasswordRecoverIBPlusNumber) {
    // Fields are assigned once here and are final, so a binding always refers to the views found
    // during its bind call.
    this.rootView = rootView;
    this.btForgotPassDynamicAndExpired = btForgotPassDynamicAndExpired;
    this.btForgottenPasswordEmailOrIBPlusNumberRecoverPassword = btForgottenPasswordEmailOrIBPlusNumberRecoverPassword;
    this.btForgottenPasswordIBPlusNumberRecoverPassword = btForgottenPasswordIBPlusNumberRecoverPassword;
    this.btForgottenPasswordNoLinkedEmailActions = btForgottenPasswordNoLinkedEmailActions;
    this.ctvInfoPasswordReset = ctvInfoPasswordReset;
    this.etForgotPassDynamicAndExpired = etForgotPassDynamicAndExpired;
    this.etForgottenPasswordEmailOrIBPlusNumber = etForgottenPasswordEmailOrIBPlusNumber;
    this.etForgottenPasswordIBPlusNumber = etForgottenPasswordIBPlusNumber;
    this.lyForgotPasswordDynamicAndExpired = lyForgotPasswordDynamicAndExpired;
    this.lyForgottenPasswordEmailOrIBPlusNumber = lyForgottenPasswordEmailOrIBPlusNumber;
    this.lyForgottenPasswordIBPlusNumber = lyForgottenPasswordIBPlusNumber;
    this.lyNoLinkedEmailError = lyNoLinkedEmailError;
    this.tvForgottenPasswordRecoverIBPlusNumber = tvForgottenPasswordRecoverIBPlusNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgottenPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgottenPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false inflate returns the layout's own root, which bind casts; passing
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_forgotten_password, parent, false);
    // Attaching needs a non-null parent; addView places the inflated root as the parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgottenPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so on a break the code after the block knows which view failed.
    missingId: {
      // The lookup order matches the field order; with several views missing, the first in that
      // order is reported, for example with btForgotPassDynamicAndExpired and lyNoLinkedEmailError
      // both absent only the former's id appears.
      id = R.id.btForgotPassDynamicAndExpired;
      CustomTextButton btForgotPassDynamicAndExpired = ViewBindings.findChildViewById(rootView, id);
      if (btForgotPassDynamicAndExpired == null) {
        break missingId;
      }

      id = R.id.btForgottenPasswordEmailOrIBPlusNumberRecoverPassword;
      CustomTextButton btForgottenPasswordEmailOrIBPlusNumberRecoverPassword = ViewBindings.findChildViewById(rootView, id);
      if (btForgottenPasswordEmailOrIBPlusNumberRecoverPassword == null) {
        break missingId;
      }

      id = R.id.btForgottenPasswordIBPlusNumberRecoverPassword;
      CustomTextButton btForgottenPasswordIBPlusNumberRecoverPassword = ViewBindings.findChildViewById(rootView, id);
      if (btForgottenPasswordIBPlusNumberRecoverPassword == null) {
        break missingId;
      }

      id = R.id.btForgottenPasswordNoLinkedEmailActions;
      BottomControlsView btForgottenPasswordNoLinkedEmailActions = ViewBindings.findChildViewById(rootView, id);
      if (btForgottenPasswordNoLinkedEmailActions == null) {
        break missingId;
      }

      id = R.id.ctvInfoPasswordReset;
      CustomTextView ctvInfoPasswordReset = ViewBindings.findChildViewById(rootView, id);
      if (ctvInfoPasswordReset == null) {
        break missingId;
      }

      id = R.id.etForgotPassDynamicAndExpired;
      CustomEditTextLayout etForgotPassDynamicAndExpired = ViewBindings.findChildViewById(rootView, id);
      if (etForgotPassDynamicAndExpired == null) {
        break missingId;
      }

      id = R.id.etForgottenPasswordEmailOrIBPlusNumber;
      CustomEditTextLayout etForgottenPasswordEmailOrIBPlusNumber = ViewBindings.findChildViewById(rootView, id);
      if (etForgottenPasswordEmailOrIBPlusNumber == null) {
        break missingId;
      }

      id = R.id.etForgottenPasswordIBPlusNumber;
      CustomEditTextLayout etForgottenPasswordIBPlusNumber = ViewBindings.findChildViewById(rootView, id);
      if (etForgottenPasswordIBPlusNumber == null) {
        break missingId;
      }

      // The null checks catch only absent ids; a view found under the right id but of another type
      // fails on assignment with ClassCastException instead.
      id = R.id.lyForgotPasswordDynamicAndExpired;
      LinearLayout lyForgotPasswordDynamicAndExpired = ViewBindings.findChildViewById(rootView, id);
      if (lyForgotPasswordDynamicAndExpired == null) {
        break missingId;
      }

      id = R.id.lyForgottenPasswordEmailOrIBPlusNumber;
      LinearLayout lyForgottenPasswordEmailOrIBPlusNumber = ViewBindings.findChildViewById(rootView, id);
      if (lyForgottenPasswordEmailOrIBPlusNumber == null) {
        break missingId;
      }

      id = R.id.lyForgottenPasswordIBPlusNumber;
      LinearLayout lyForgottenPasswordIBPlusNumber = ViewBindings.findChildViewById(rootView, id);
      if (lyForgottenPasswordIBPlusNumber == null) {
        break missingId;
      }

      id = R.id.lyNoLinkedEmailError;
      RelativeLayout lyNoLinkedEmailError = ViewBindings.findChildViewById(rootView, id);
      if (lyNoLinkedEmailError == null) {
        break missingId;
      }

      // This is the last check; passing it leads straight to the constructor below.
      id = R.id.tvForgottenPasswordRecoverIBPlusNumber;
      CustomTextView tvForgottenPasswordRecoverIBPlusNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvForgottenPasswordRecoverIBPlusNumber == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root cast requires the
      // layout root to be a LinearLayout.
      return new ActivityForgottenPasswordBinding((LinearLayout) rootView,
          btForgotPassDynamicAndExpired, btForgottenPasswordEmailOrIBPlusNumberRecoverPassword,
          btForgottenPasswordIBPlusNumberRecoverPassword, btForgottenPasswordNoLinkedEmailActions,
          ctvInfoPasswordReset, etForgotPassDynamicAndExpired,
          etForgottenPasswordEmailOrIBPlusNumber, etForgottenPasswordIBPlusNumber,
          lyForgotPasswordDynamicAndExpired, lyForgottenPasswordEmailOrIBPlusNumber,
          lyForgottenPasswordIBPlusNumber, lyNoLinkedEmailError,
          tvForgottenPasswordRecoverIBPlusNumber);
    }
    // getResourceName converts the numeric id back to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means inflate and bind never hand back a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
