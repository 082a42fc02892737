/*
 * Binds a layout holding two PaymentMethodItemView children, creditCard and paypal, under a
 * LinearLayoutCompat root. bind looks both up by id, creditCard first. It either returns a binding
 * with both set or throws a NullPointerException naming the first id not found. The inflate
 * overloads only build the tree before calling bind.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.payment.common.ui.view.PaymentMethodItemView;

public final class ViewCollectionPaymenMethodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PaymentMethodItemView creditCard;

  @NonNull
  public final PaymentMethodItemView paypal;

  private ViewCollectionPaymenMethodsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PaymentMethodItemView creditCard, @NonNull PaymentMethodItemView paypal) {
    this.rootView = rootView;
    this.creditCard = creditCard;
    this.paypal = paypal;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollectionPaymenMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCollectionPaymenMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, when given, only provides layout params. With
    // attachToParent true and a null parent, addView below throws.
    View root = inflater.inflate(R.layout.view_collection_paymen_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollectionPaymenMethodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.creditCard;
      PaymentMethodItemView creditCard = ViewBindings.findChildViewById(rootView, id);
      if (creditCard == null) {
        break missingId;
      }

      // Checked only after creditCard was found, so if both ids are missing the error names
      // creditCard.
      id = R.id.paypal;
      PaymentMethodItemView paypal = ViewBindings.findChildViewById(rootView, id);
      if (paypal == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only here, so a root of another type is detected as
      // a ClassCastException after both children were found.
      return new ViewCollectionPaymenMethodsBinding((LinearLayoutCompat) rootView, creditCard,
          paypal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
