/*
 * Inflates the item_view_price_breakdown_detail_noname layout and binds its two CustomTextViews by
 * id under a LinearLayout root. inflate always ends in bind, which alone calls the private
 * constructor, so both fields are set once and are never null; bind throws a NullPointerException
 * naming the first id it cannot find.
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

public final class ItemViewPriceBreakdownDetailNonameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView itemPriceBreakdownDetailAmount;

  @NonNull
  public final CustomTextView itemPriceBreakdownDetailPrice;

  private ItemViewPriceBreakdownDetailNonameBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView itemPriceBreakdownDetailAmount,
      @NonNull CustomTextView itemPriceBreakdownDetailPrice) {
    this.rootView = rootView;
    this.itemPriceBreakdownDetailAmount = itemPriceBreakdownDetailAmount;
    this.itemPriceBreakdownDetailPrice = itemPriceBreakdownDetailPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPriceBreakdownDetailNonameBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPriceBreakdownDetailNonameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent before bind runs, so if bind then throws, the view stays
    // attached; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_price_breakdown_detail_noname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPriceBreakdownDetailNonameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Amount is checked before price, so with both absent the message names
      // itemPriceBreakdownDetailAmount and the price id is never looked up.
      id = R.id.itemPriceBreakdownDetailAmount;
      CustomTextView itemPriceBreakdownDetailAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceBreakdownDetailAmount == null) {
        break missingId;
      }

      id = R.id.itemPriceBreakdownDetailPrice;
      CustomTextView itemPriceBreakdownDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceBreakdownDetailPrice == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; any root other than a LinearLayout throws
      // ClassCastException here.
      return new ItemViewPriceBreakdownDetailNonameBinding((LinearLayout) rootView,
          itemPriceBreakdownDetailAmount, itemPriceBreakdownDetailPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
