/*
 * Gives typed access to the required children of the activity_voucher_merge_form layout, whose
 * root is a RelativeLayout. Inflation and binding are split: inflate only creates the tree and
 * optionally attaches it, while bind does the id lookups and builds the instance through the
 * private constructor. The six children are looked up in alphabetical order of their id names.
 * None of them is a nested binding, so each field is a view found directly under the root. Any
 * absent id stops binding with a NullPointerException naming that id.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

@SuppressWarnings("all")
public final class ActivityVoucherMergeFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addVoucher;

  @NonNull
  public final TextView description;

  @NonNull
  public final CustomEditTextLayout emailForVoucher;

  @NonNull
  public final CustomTextButton mergeButton;

  @NonNull
  public final SimpleCollectionView vouchersList;

  @NonNull
  public final TextView vouchersListHeader;

  private ActivityVoucherMergeFormBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addVoucher, @NonNull TextView description,
      @NonNull CustomEditTextLayout emailForVoucher, @NonNull CustomTextButton mergeButton,
      @NonNull SimpleCollectionView vouchersList, @NonNull TextView vouchersListHeader) {
    this.rootView = rootView;
    this.addVoucher = addVoucher;
    this.description = description;
    this.emailForVoucher = emailForVoucher;
    this.mergeButton = mergeButton;
    this.vouchersList = vouchersList;
    this.vouchersListHeader = vouchersListHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherMergeFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: no parent is used for layout parameters and nothing is added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherMergeFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent here only supplies layout parameters, and
    // addView below does the attach when requested.
    View root = inflater.inflate(R.layout.activity_voucher_merge_form, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and parent null this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherMergeFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addVoucher;
      // A null result means no view with the addVoucher id was found under rootView, and control
      // jumps past the return to the throw.
      LinearLayout addVoucher = ViewBindings.findChildViewById(rootView, id);
      if (addVoucher == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.emailForVoucher;
      CustomEditTextLayout emailForVoucher = ViewBindings.findChildViewById(rootView, id);
      if (emailForVoucher == null) {
        break missingId;
      }

      id = R.id.mergeButton;
      CustomTextButton mergeButton = ViewBindings.findChildViewById(rootView, id);
      if (mergeButton == null) {
        break missingId;
      }

      id = R.id.vouchersList;
      SimpleCollectionView vouchersList = ViewBindings.findChildViewById(rootView, id);
      if (vouchersList == null) {
        break missingId;
      }

      id = R.id.vouchersListHeader;
      TextView vouchersListHeader = ViewBindings.findChildViewById(rootView, id);
      if (vouchersListHeader == null) {
        break missingId;
      }

      // A rootView that is not a RelativeLayout fails here with ClassCastException even when every
      // child was found.
      return new ActivityVoucherMergeFormBinding((RelativeLayout) rootView, addVoucher, description,
          emailForVoucher, mergeButton, vouchersList, vouchersListHeader);
    }
    // id is the last value assigned before the break, e.g. R.id.mergeButton if the first three
    // lookups succeeded and the fourth did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
