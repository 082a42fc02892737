/*
 * Binds the layout for one payment-method item, giving typed access to its image, its name text
 * and its LinearLayout root. The inflate overloads build the tree and call bind. bind checks the
 * two child ids in order and throws a NullPointerException naming the first missing one; otherwise
 * every field of the returned binding is non-null.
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

public final class ItemViewPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView paymentMethodImage;

  @NonNull
  public final LinearLayout paymentMethodItemContainer;

  @NonNull
  public final CustomTextView paymentMethodNameView;

  private ItemViewPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView paymentMethodImage, @NonNull LinearLayout paymentMethodItemContainer,
      @NonNull CustomTextView paymentMethodNameView) {
    this.rootView = rootView;
    this.paymentMethodImage = paymentMethodImage;
    this.paymentMethodItemContainer = paymentMethodItemContainer;
    this.paymentMethodNameView = paymentMethodNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the item root itself. The parent, when
    // given, only supplies layout params, and a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.item_view_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPaymentMethodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.paymentMethodImage;
      ImageView paymentMethodImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodImage == null) {
        break missingId;
      }

      // No lookup here: the container is the root view itself, cast to LinearLayout, so
      // paymentMethodItemContainer and getRoot return the same object. This step cannot trigger
      // the missing-view error, but a root of another type fails with ClassCastException.
      LinearLayout paymentMethodItemContainer = (LinearLayout) rootView;

      id = R.id.paymentMethodNameView;
      CustomTextView paymentMethodNameView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodNameView == null) {
        break missingId;
      }

      return new ItemViewPaymentMethodBinding((LinearLayout) rootView, paymentMethodImage,
          paymentMethodItemContainer, paymentMethodNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
