/*
 * Inflates the item_view_price_breakdown_detail layout and holds its ConstraintLayout root plus
 * three child views found by id: one AppCompatImageView and two CustomTextViews. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor, so every instance
 * has all four references set once and non-null. When an id is not found, bind throws a
 * NullPointerException naming it, and a root that is not a ConstraintLayout fails with
 * ClassCastException after the lookups pass.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewPriceBreakdownDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type; bind never looks it up by id, it only casts the
   * view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemPriceBreakdownDetailDelete;

  @NonNull
  public final CustomTextView itemPriceBreakdownDetailName;

  @NonNull
  public final CustomTextView itemPriceBreakdownDetailPrice;

  private ItemViewPriceBreakdownDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemPriceBreakdownDetailDelete,
      @NonNull CustomTextView itemPriceBreakdownDetailName,
      @NonNull CustomTextView itemPriceBreakdownDetailPrice) {
    this.rootView = rootView;
    this.itemPriceBreakdownDetailDelete = itemPriceBreakdownDetailDelete;
    this.itemPriceBreakdownDetailName = itemPriceBreakdownDetailName;
    this.itemPriceBreakdownDetailPrice = itemPriceBreakdownDetailPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPriceBreakdownDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes in the XML have no parent to
    // build layout params from and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPriceBreakdownDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured through addView rather than the inflater, and it requires a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.item_view_price_breakdown_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPriceBreakdownDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups go in alphabetical order of id name, so with both the delete and price views
      // absent the error names itemPriceBreakdownDetailDelete.
      id = R.id.itemPriceBreakdownDetailDelete;
      AppCompatImageView itemPriceBreakdownDetailDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceBreakdownDetailDelete == null) {
        break missingId;
      }

      id = R.id.itemPriceBreakdownDetailName;
      CustomTextView itemPriceBreakdownDetailName = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceBreakdownDetailName == null) {
        break missingId;
      }

      id = R.id.itemPriceBreakdownDetailPrice;
      CustomTextView itemPriceBreakdownDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceBreakdownDetailPrice == null) {
        break missingId;
      }

      return new ItemViewPriceBreakdownDetailBinding((ConstraintLayout) rootView,
          itemPriceBreakdownDetailDelete, itemPriceBreakdownDetailName,
          itemPriceBreakdownDetailPrice);
    }
    // getResourceName returns a package:type/entry string, e.g. one ending in
    // :id/itemPriceBreakdownDetailPrice when only the price view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
