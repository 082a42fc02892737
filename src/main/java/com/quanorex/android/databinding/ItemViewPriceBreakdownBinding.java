/*
 * Binds the item_view_price_breakdown layout, a SimpleCollectionView and a title CustomTextView,
 * under a LinearLayout root. Both inflate overloads inflate the layout and call bind, which finds
 * the two children in a fixed order and builds the binding only when both are present. Otherwise
 * bind throws a NullPointerException naming the first missing id.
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
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ItemViewPriceBreakdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposes the SimpleCollectionView as is; the binding puts nothing into it.
   */
  @NonNull
  public final SimpleCollectionView itemPriceBreakdownElementCollection;

  @NonNull
  public final CustomTextView itemPriceBreakdownTitle;

  /**
   * Reachable only through bind, which passes both views after checking them for null.
   */
  private ItemViewPriceBreakdownBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleCollectionView itemPriceBreakdownElementCollection,
      @NonNull CustomTextView itemPriceBreakdownTitle) {
    this.rootView = rootView;
    this.itemPriceBreakdownElementCollection = itemPriceBreakdownElementCollection;
    this.itemPriceBreakdownTitle = itemPriceBreakdownTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPriceBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPriceBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation; attaching happens afterwards by hand,
    // and only with a non-null parent.
    View root = inflater.inflate(R.layout.item_view_price_breakdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPriceBreakdownBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The collection is checked before the title, so with both missing only the collection's id is
    // reported.
    missingId: {
      id = R.id.itemPriceBreakdownElementCollection;
      SimpleCollectionView itemPriceBreakdownElementCollection = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceBreakdownElementCollection == null) {
        break missingId;
      }

      id = R.id.itemPriceBreakdownTitle;
      CustomTextView itemPriceBreakdownTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceBreakdownTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after both children have been found.
      return new ItemViewPriceBreakdownBinding((LinearLayout) rootView,
          itemPriceBreakdownElementCollection, itemPriceBreakdownTitle);
    }
    // If only the title is missing, id is R.id.itemPriceBreakdownTitle and the message ends in
    // id/itemPriceBreakdownTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
