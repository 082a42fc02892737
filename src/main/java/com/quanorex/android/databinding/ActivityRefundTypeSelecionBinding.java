/*
 * Holds typed references to the views of the activity_refund_type_selecion layout, whose root is a
 * LinearLayout: a call-center icon, phone text and label, and two RefundTypeItemView entries.
 * inflate always inflates detached and then calls bind. bind finds the five required views by id
 * in a fixed order and builds the binding only when all are present; otherwise it throws with the
 * resource name of the first missing id.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.trips.refundTypeSelection.ui.views.RefundTypeItemView;

public final class ActivityRefundTypeSelecionBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; bind casts the given root to this type before
   * storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView callCenterIconImageView;

  @NonNull
  public final CustomTextView callCenterPhoneTextView;

  @NonNull
  public final TextView callCenterTextView;

  @NonNull
  public final RefundTypeItemView cashRefund;

  @NonNull
  public final RefundTypeItemView voucherRefund;

  /**
   * Only bind calls this, after all five lookups have returned non-null views.
   */
  private ActivityRefundTypeSelecionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView callCenterIconImageView,
      @NonNull CustomTextView callCenterPhoneTextView, @NonNull TextView callCenterTextView,
      @NonNull RefundTypeItemView cashRefund, @NonNull RefundTypeItemView voucherRefund) {
    this.rootView = rootView;
    this.callCenterIconImageView = callCenterIconImageView;
    this.callCenterPhoneTextView = callCenterPhoneTextView;
    this.callCenterTextView = callCenterTextView;
    this.cashRefund = cashRefund;
    this.voucherRefund = voucherRefund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundTypeSelecionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundTypeSelecionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than by the inflater, so bind
    // always sees the tree before it is added; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_refund_type_selecion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundTypeSelecionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run callCenterIconImageView, callCenterPhoneTextView, callCenterTextView,
    // cashRefund, voucherRefund; if cashRefund and voucherRefund are both absent, id still holds
    // R.id.cashRefund when the block is left, so only that one is named.
    missingId: {
      id = R.id.callCenterIconImageView;
      ImageView callCenterIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (callCenterIconImageView == null) {
        break missingId;
      }

      id = R.id.callCenterPhoneTextView;
      CustomTextView callCenterPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (callCenterPhoneTextView == null) {
        break missingId;
      }

      id = R.id.callCenterTextView;
      TextView callCenterTextView = ViewBindings.findChildViewById(rootView, id);
      if (callCenterTextView == null) {
        break missingId;
      }

      id = R.id.cashRefund;
      RefundTypeItemView cashRefund = ViewBindings.findChildViewById(rootView, id);
      if (cashRefund == null) {
        break missingId;
      }

      id = R.id.voucherRefund;
      RefundTypeItemView voucherRefund = ViewBindings.findChildViewById(rootView, id);
      if (voucherRefund == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, the layout's root type; any other View
      // throws ClassCastException here.
      return new ActivityRefundTypeSelecionBinding((LinearLayout) rootView, callCenterIconImageView,
          callCenterPhoneTextView, callCenterTextView, cashRefund, voucherRefund);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException, matching the null that the failed lookup
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
