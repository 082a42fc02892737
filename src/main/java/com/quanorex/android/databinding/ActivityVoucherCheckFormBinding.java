/*
 * Binds the four required views of the activity_voucher_check_form layout to final fields on a
 * ConstraintLayout root: a CustomTextButton, two CustomEditTextLayout inputs and a TextView.
 * Inflation ends in bind, which finds each view by id in a fixed order and throws a
 * NullPointerException naming the first one absent, so every instance holds four non-null views.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextButton;

public final class ActivityVoucherCheckFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextButton checkButton;

  @NonNull
  public final CustomEditTextLayout emailForVoucherCheck;

  @NonNull
  public final TextView formDescription;

  @NonNull
  public final CustomEditTextLayout voucherCodeCheck;

  private ActivityVoucherCheckFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextButton checkButton,
      @NonNull CustomEditTextLayout emailForVoucherCheck, @NonNull TextView formDescription,
      @NonNull CustomEditTextLayout voucherCodeCheck) {
    this.rootView = rootView;
    this.checkButton = checkButton;
    this.emailForVoucherCheck = emailForVoucherCheck;
    this.formDescription = formDescription;
    this.voucherCodeCheck = voucherCodeCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherCheckFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherCheckFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's own root; with attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_voucher_check_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherCheckFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // With checkButton present but emailForVoucherCheck absent, the second check breaks out with
    // id set to that constant, and the later lookups never run.
    missingId: {
      id = R.id.checkButton;
      CustomTextButton checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.emailForVoucherCheck;
      CustomEditTextLayout emailForVoucherCheck = ViewBindings.findChildViewById(rootView, id);
      if (emailForVoucherCheck == null) {
        break missingId;
      }

      id = R.id.formDescription;
      // Typed as plain TextView, so any TextView subclass under this id is accepted.
      TextView formDescription = ViewBindings.findChildViewById(rootView, id);
      if (formDescription == null) {
        break missingId;
      }

      id = R.id.voucherCodeCheck;
      CustomEditTextLayout voucherCodeCheck = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeCheck == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new ActivityVoucherCheckFormBinding((ConstraintLayout) rootView, checkButton,
          emailForVoucherCheck, formDescription, voucherCodeCheck);
    }
    // getResourceName turns the recorded constant into a package:type/entry name for the message;
    // an id unknown to the resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
