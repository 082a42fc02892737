/*
 * Binds the register_passenger_info layout to typed references for its email field, password field
 * and terms switch. The root LinearLayout is exposed both through getRoot and as
 * containerRegister. Callers either use inflate, which creates the view tree and hands it to bind,
 * or call bind directly on a tree that is already inflated. bind throws a NullPointerException
 * naming the first required child it cannot find, so any binding it returns holds all four views.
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
import com.quanorex.core.ui.views.CustomPasswordInputLayout;
import com.quanorex.core.ui.views.CustomSwitchView;

public final class RegisterPassengerInfoBinding implements ViewBinding {
  /**
   * Same object as containerRegister; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, not a separate child found by id.
   */
  @NonNull
  public final LinearLayout containerRegister;

  @NonNull
  public final CustomEditTextLayout etEmailRegister;

  @NonNull
  public final CustomPasswordInputLayout etPasswordRegister;

  @NonNull
  public final CustomSwitchView swEnrollmentTermsZero;

  private RegisterPassengerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerRegister, @NonNull CustomEditTextLayout etEmailRegister,
      @NonNull CustomPasswordInputLayout etPasswordRegister,
      @NonNull CustomSwitchView swEnrollmentTermsZero) {
    this.rootView = rootView;
    this.containerRegister = containerRegister;
    this.etEmailRegister = etEmailRegister;
    this.etPasswordRegister = etPasswordRegister;
    this.swEnrollmentTermsZero = swEnrollmentTermsZero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterPassengerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterPassengerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for parent without adding it;
    // attaching is done by addView below, so the same root view reaches bind in both cases.
    View root = inflater.inflate(R.layout.register_passenger_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterPassengerInfoBinding bind(@NonNull View rootView) {
    // Resolve each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      // The container is the root, so this cast throws ClassCastException before any id is checked
      // when the layout's root is not a LinearLayout.
      LinearLayout containerRegister = (LinearLayout) rootView;

      id = R.id.etEmailRegister;
      CustomEditTextLayout etEmailRegister = ViewBindings.findChildViewById(rootView, id);
      if (etEmailRegister == null) {
        break missingId;
      }

      id = R.id.etPasswordRegister;
      CustomPasswordInputLayout etPasswordRegister = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordRegister == null) {
        break missingId;
      }

      id = R.id.sw_enrollment_terms_zero;
      CustomSwitchView swEnrollmentTermsZero = ViewBindings.findChildViewById(rootView, id);
      if (swEnrollmentTermsZero == null) {
        break missingId;
      }

      return new RegisterPassengerInfoBinding((LinearLayout) rootView, containerRegister,
          etEmailRegister, etPasswordRegister, swEnrollmentTermsZero);
    }
    // id still holds the lookup that failed. For example, if etEmailRegister is found but
    // etPasswordRegister is absent, the message ends in id/etPasswordRegister and the switch is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
