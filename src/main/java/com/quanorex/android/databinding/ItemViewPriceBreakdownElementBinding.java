/*
 * Inflates the item_view_price_breakdown_element layout and binds a SimpleCollectionView and a
 * CustomTextView by id under a LinearLayout root. Instances come only from bind, either directly
 * or after inflate builds the tree, and bind either returns a binding with both fields set or
 * throws.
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

public final class ItemViewPriceBreakdownElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the view under this id is not a SimpleCollectionView, the assignment in bind throws
   * ClassCastException rather than taking the missing-view path.
   */
  @NonNull
  public final SimpleCollectionView itemPriceBreakdownDetailCollection;

  @NonNull
  public final CustomTextView itemPriceBreakdownElementTitle;

  private ItemViewPriceBreakdownElementBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleCollectionView itemPriceBreakdownDetailCollection,
      @NonNull CustomTextView itemPriceBreakdownElementTitle) {
    this.rootView = rootView;
    this.itemPriceBreakdownDetailCollection = itemPriceBreakdownDetailCollection;
    this.itemPriceBreakdownElementTitle = itemPriceBreakdownElementTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPriceBreakdownElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPriceBreakdownElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; the inflater only uses it for layout
    // params, and addView does the attaching.
    View root = inflater.inflate(R.layout.item_view_price_breakdown_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPriceBreakdownElementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The collection id is checked first, so if both views are absent the message names
      // itemPriceBreakdownDetailCollection.
      id = R.id.itemPriceBreakdownDetailCollection;
      SimpleCollectionView itemPriceBreakdownDetailCollection = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceBreakdownDetailCollection == null) {
        break missingId;
      }

      id = R.id.itemPriceBreakdownElementTitle;
      CustomTextView itemPriceBreakdownElementTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceBreakdownElementTitle == null) {
        break missingId;
      }

      return new ItemViewPriceBreakdownElementBinding((LinearLayout) rootView,
          itemPriceBreakdownDetailCollection, itemPriceBreakdownElementTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, e.g. one ending in
    // :id/itemPriceBreakdownElementTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
