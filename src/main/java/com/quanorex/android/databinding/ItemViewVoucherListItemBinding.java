/*
 * Binds the item_view_voucher_list_item layout by finding its single voucherCode child and keeping
 * it with the LinearLayout root. Both inflate overloads end in bind, which either returns a
 * binding whose views are non-null or throws NullPointerException naming the missing ID.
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

public final class ItemViewVoucherListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditTextLayout voucherCode;

  private ItemViewVoucherListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditTextLayout voucherCode) {
    this.rootView = rootView;
    this.voucherCode = voucherCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewVoucherListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewVoucherListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take its layout params from parent while the
    // inflater still returns the layout's own root, so bind gets the right view; parent must be
    // non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_view_voucher_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewVoucherListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so it can be reported.
    int id;
    missingId: {
      id = R.id.voucherCode;
      CustomEditTextLayout voucherCode = ViewBindings.findChildViewById(rootView, id);
      if (voucherCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemViewVoucherListItemBinding((LinearLayout) rootView, voucherCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
