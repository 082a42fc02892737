/*
 * Binds the item_view_offer layout, a LinearLayout root with four child views, to typed fields.
 * inflate inflates the layout without attaching it, optionally adds it to a parent, and then calls
 * bind. bind looks up each child by id in order and throws a NullPointerException naming the first
 * missing one, so every field of a returned binding is non-null.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView availabilityView;

  /**
   * Declared as plain View, so any view class with this id satisfies bind, and only View methods
   * such as background changes are available without a cast.
   */
  @NonNull
  public final View cabinColorView;

  @NonNull
  public final ImageView cheapestIconView;

  @NonNull
  public final CustomTextView priceView;

  private ItemViewOfferBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView availabilityView, @NonNull View cabinColorView,
      @NonNull ImageView cheapestIconView, @NonNull CustomTextView priceView) {
    this.rootView = rootView;
    this.availabilityView = availabilityView;
    this.cabinColorView = cabinColorView;
    this.cheapestIconView = cheapestIconView;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes LayoutInflater return the new root instead of parent; attaching happens
    // below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // Checks stop at the first null: if priceView alone is missing, the three earlier lookups
      // pass and id holds R.id.priceView when the block is left.
      id = R.id.availabilityView;
      CustomTextView availabilityView = ViewBindings.findChildViewById(rootView, id);
      if (availabilityView == null) {
        break missingId;
      }

      id = R.id.cabinColorView;
      View cabinColorView = ViewBindings.findChildViewById(rootView, id);
      if (cabinColorView == null) {
        break missingId;
      }

      id = R.id.cheapestIconView;
      ImageView cheapestIconView = ViewBindings.findChildViewById(rootView, id);
      if (cheapestIconView == null) {
        break missingId;
      }

      id = R.id.priceView;
      CustomTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ItemViewOfferBinding((LinearLayout) rootView, availabilityView, cabinColorView,
          cheapestIconView, priceView);
    }
    // getResourceName converts the failed id into its full resource name for the message and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
