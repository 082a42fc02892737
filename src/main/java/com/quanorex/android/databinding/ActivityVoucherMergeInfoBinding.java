/*
 * Binds the activity_voucher_merge_info layout, rooted at a ScrollView, to final fields for its
 * required children. inflate creates the tree and delegates to bind, which checks each id in
 * alphabetical order of name. The nested ViewVoucherDetailBinding is built as soon as its child
 * view is found, and then the last lookup follows. If every lookup succeeds, the private
 * constructor stores the results; otherwise bind throws with the name of the first missing id.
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
import com.quanorex.core.ui.views.CustomSwitchView;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

@SuppressWarnings("all")
public final class ActivityVoucherMergeInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomSwitchView conditionsCheck;

  @NonNull
  public final CustomTextButton confirmButton;

  @NonNull
  public final CustomTextView voucherAmountTotal;

  @NonNull
  public final TextView voucherCode;

  /**
   * A binding over the included subtree rather than a view; its own children come from
   * ViewVoucherDetailBinding.bind.
   */
  @NonNull
  public final ViewVoucherDetailBinding voucherDetailView;

  @NonNull
  public final SimpleCollectionView vouchersToMergeList;

  private ActivityVoucherMergeInfoBinding(@NonNull ScrollView rootView,
      @NonNull CustomSwitchView conditionsCheck, @NonNull CustomTextButton confirmButton,
      @NonNull CustomTextView voucherAmountTotal, @NonNull TextView voucherCode,
      @NonNull ViewVoucherDetailBinding voucherDetailView,
      @NonNull SimpleCollectionView vouchersToMergeList) {
    this.rootView = rootView;
    this.conditionsCheck = conditionsCheck;
    this.confirmButton = confirmButton;
    this.voucherAmountTotal = voucherAmountTotal;
    this.voucherCode = voucherCode;
    this.voucherDetailView = voucherDetailView;
    this.vouchersToMergeList = vouchersToMergeList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherMergeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherMergeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only; attachToRoot stays false so that the explicit
    // addView below is the only attach.
    View root = inflater.inflate(R.layout.activity_voucher_merge_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherMergeInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.conditionsCheck;
      CustomSwitchView conditionsCheck = ViewBindings.findChildViewById(rootView, id);
      if (conditionsCheck == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      CustomTextButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.voucherAmountTotal;
      CustomTextView voucherAmountTotal = ViewBindings.findChildViewById(rootView, id);
      if (voucherAmountTotal == null) {
        break missingId;
      }

      id = R.id.voucherCode;
      TextView voucherCode = ViewBindings.findChildViewById(rootView, id);
      if (voucherCode == null) {
        break missingId;
      }

      id = R.id.voucherDetailView;
      // Looked up as a plain View, so no narrower class is required of it here; its inner
      // structure is handled by the nested bind.
      View voucherDetailView = ViewBindings.findChildViewById(rootView, id);
      if (voucherDetailView == null) {
        break missingId;
      }
      // The nested binding is built before vouchersToMergeList is looked up, so anything this call
      // throws surfaces before that last lookup is tried.
      ViewVoucherDetailBinding binding_voucherDetailView = ViewVoucherDetailBinding.bind(voucherDetailView);

      id = R.id.vouchersToMergeList;
      SimpleCollectionView vouchersToMergeList = ViewBindings.findChildViewById(rootView, id);
      if (vouchersToMergeList == null) {
        break missingId;
      }

      // Casting rootView to ScrollView throws ClassCastException if bind was given a root of
      // another class.
      return new ActivityVoucherMergeInfoBinding((ScrollView) rootView, conditionsCheck,
          confirmButton, voucherAmountTotal, voucherCode, binding_voucherDetailView, vouchersToMergeList);
    }
    // Only the break path gets here: if vouchersToMergeList alone is absent, id is
    // R.id.vouchersToMergeList and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
