/*
 * Binds the item_view_voucher_tomerge_list_item layout, exposing its voucherAmount and voucherCode
 * text views and its LinearLayout root. Callers either inflate, where the one-argument form uses
 * no parent and no attachment, or pass an already inflated root to bind. Every path ends in bind,
 * so a layout missing either view fails at once with a NullPointerException.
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

public final class ItemViewVoucherTomergeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView voucherAmount;

  @NonNull
  public final CustomTextView voucherCode;

  private ItemViewVoucherTomergeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView voucherAmount, @NonNull CustomTextView voucherCode) {
    this.rootView = rootView;
    this.voucherAmount = voucherAmount;
    this.voucherCode = voucherCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewVoucherTomergeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewVoucherTomergeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_voucher_tomerge_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewVoucherTomergeListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so it can be reported.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss, so if both views are absent
      // only voucherAmount is reported.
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

      // This cast needs the layout's root element to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemViewVoucherTomergeListItemBinding((LinearLayout) rootView, voucherAmount,
          voucherCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
