/*
 * Binds the activity_voucher_refund_price_breakdown layout, a ScrollView holding a price
 * collection, three price texts, an information block and a submit control. inflate creates the
 * tree and always ends in bind, which can also be called on its own with a tree the caller already
 * inflated. bind resolves seven ids before constructing anything. On the first id it cannot find,
 * it throws instead of returning a binding with holes.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.InformationBlockView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityVoucherRefundPriceBreakdownBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomTextView bookingPrice;

  @NonNull
  public final TextView passengerRightsAccess;

  @NonNull
  public final SimpleCollectionView priceBreakdownCollection;

  @NonNull
  public final CustomTextView submitButton;

  @NonNull
  public final InformationBlockView voucherInfo;

  @NonNull
  public final CustomTextView voucherPrice;

  @NonNull
  public final CustomTextView voucherTotal;

  private ActivityVoucherRefundPriceBreakdownBinding(@NonNull ScrollView rootView,
      @NonNull CustomTextView bookingPrice, @NonNull TextView passengerRightsAccess,
      @NonNull SimpleCollectionView priceBreakdownCollection, @NonNull CustomTextView submitButton,
      @NonNull InformationBlockView voucherInfo, @NonNull CustomTextView voucherPrice,
      @NonNull CustomTextView voucherTotal) {
    this.rootView = rootView;
    this.bookingPrice = bookingPrice;
    this.passengerRightsAccess = passengerRightsAccess;
    this.priceBreakdownCollection = priceBreakdownCollection;
    this.submitButton = submitButton;
    this.voucherInfo = voucherInfo;
    this.voucherPrice = voucherPrice;
    this.voucherTotal = voucherTotal;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherRefundPriceBreakdownBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload delegates with no parent and no attaching, so the returned root has no layout
    // params from a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherRefundPriceBreakdownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when the caller wants attaching: the view returned must be
    // the layout root itself, because bind casts it to ScrollView.
    View root = inflater.inflate(R.layout.activity_voucher_refund_price_breakdown, parent, false);
    if (attachToParent) {
      // The root is added by hand after inflating, which gives the same end state as attaching,
      // while keeping root as the value handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherRefundPriceBreakdownBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // findChildViewById is generic, so each assignment below casts to the declared type; an id
    // that exists but belongs to a different view class, say a plain TextView where CustomTextView
    // is declared, throws ClassCastException instead of taking the break.
    missingId: {
      id = R.id.bookingPrice;
      CustomTextView bookingPrice = ViewBindings.findChildViewById(rootView, id);
      if (bookingPrice == null) {
        break missingId;
      }

      id = R.id.passengerRightsAccess;
      TextView passengerRightsAccess = ViewBindings.findChildViewById(rootView, id);
      if (passengerRightsAccess == null) {
        break missingId;
      }

      id = R.id.priceBreakdownCollection;
      SimpleCollectionView priceBreakdownCollection = ViewBindings.findChildViewById(rootView, id);
      if (priceBreakdownCollection == null) {
        break missingId;
      }

      id = R.id.submitButton;
      CustomTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.voucherInfo;
      InformationBlockView voucherInfo = ViewBindings.findChildViewById(rootView, id);
      if (voucherInfo == null) {
        break missingId;
      }

      id = R.id.voucherPrice;
      CustomTextView voucherPrice = ViewBindings.findChildViewById(rootView, id);
      if (voucherPrice == null) {
        break missingId;
      }

      id = R.id.voucherTotal;
      CustomTextView voucherTotal = ViewBindings.findChildViewById(rootView, id);
      if (voucherTotal == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, which is what lets every public
      // field be final and non-null.
      return new ActivityVoucherRefundPriceBreakdownBinding((ScrollView) rootView, bookingPrice,
          passengerRightsAccess, priceBreakdownCollection, submitButton, voucherInfo, voucherPrice,
          voucherTotal);
    }
    // id still holds the last value assigned before the break, which is the id of the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
