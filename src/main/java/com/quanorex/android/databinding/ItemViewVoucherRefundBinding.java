/*
 * Binds the item_view_voucher_refund layout, whose LinearLayout root holds three text views for
 * passenger name, voucher amount and voucher code. inflate builds the view tree and hands its root
 * to bind. bind looks the children up in a fixed order and either builds the binding or throws
 * NullPointerException for the first one it cannot find.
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
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewVoucherRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView passengerName;

  @NonNull
  public final CustomTextView voucherAmount;

  @NonNull
  public final CustomTextView voucherCode;

  private ItemViewVoucherRefundBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView passengerName, @NonNull CustomTextView voucherAmount,
      @NonNull CustomTextView voucherCode) {
    this.rootView = rootView;
    this.passengerName = passengerName;
    this.voucherAmount = voucherAmount;
    this.voucherCode = voucherCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewVoucherRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewVoucherRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root by hand keeps the layout root as the returned view
    // while still taking layout params from parent; with attachToParent true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_view_voucher_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewVoucherRefundBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so it can be reported.
    int id;
    // id always holds the last ID tried, so after a break it names the missing view; e.g. if
    // passengerName and voucherAmount are found but voucherCode is not, the message names
    // voucherCode.
    missingId: {
      id = R.id.passengerName;
      CustomTextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.voucherAmount;
      CustomTextView voucherAmount = ViewBindings.findChildViewById(rootView, id);
      if (voucherAmount == null) {
        break missingId;
      }

      id = R.id.voucherCode;
      CustomTextView voucherCode = ViewBindings.findChildViewById(rootView, id);
      if (voucherCode == null) {
        break missingId;
      }

      return new ItemViewVoucherRefundBinding((LinearLayout) rootView, passengerName,
          voucherAmount, voucherCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
