/*
 * Binds the discount-code entry layout: a text input, a validate button, and the LinearLayout that
 * holds them, which is also the root. bind finds the input and the button by id and throws a
 * NullPointerException naming the first one missing, while the container needs no lookup. Both
 * inflate overloads just create the tree and delegate to bind.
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

public final class ViewDiscountCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditTextLayout discountCodeFieldView;

  @NonNull
  public final LinearLayout discountCodeInputContainer;

  @NonNull
  public final CustomTextButton validateButton;

  private ViewDiscountCodeBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditTextLayout discountCodeFieldView,
      @NonNull LinearLayout discountCodeInputContainer, @NonNull CustomTextButton validateButton) {
    this.rootView = rootView;
    this.discountCodeFieldView = discountCodeFieldView;
    this.discountCodeInputContainer = discountCodeInputContainer;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscountCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscountCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_discount_code, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if bind then throws, the view has already been
      // added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscountCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.discountCodeFieldView;
      CustomEditTextLayout discountCodeFieldView = ViewBindings.findChildViewById(rootView, id);
      if (discountCodeFieldView == null) {
        break missingId;
      }

      // The input container is the root view itself, so discountCodeInputContainer and getRoot
      // refer to the same LinearLayout. This step has no failure path of its own, apart from a
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout discountCodeInputContainer = (LinearLayout) rootView;

      id = R.id.validateButton;
      CustomTextButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      return new ViewDiscountCodeBinding((LinearLayout) rootView, discountCodeFieldView,
          discountCodeInputContainer, validateButton);
    }
    // Builds the message from the id left by the failed lookup. For example, a layout lacking
    // validateButton passes the first lookup, and the error names validateButton's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
