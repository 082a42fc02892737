/*
 * Binds the item_view_pax_carousel layout, giving typed access to three text views and a type icon
 * beneath a root LinearLayout. inflate only produces the view and calls bind. bind can also be
 * applied directly to a view inflated elsewhere, with the same checks. bind looks up each child by
 * ID in a fixed order and throws NullPointerException with the resource name of the first one
 * missing.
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

public final class ItemViewPaxCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView itemPaxCarouselActionText;

  @NonNull
  public final CustomTextView itemPaxCarouselBabyNameText;

  @NonNull
  public final CustomTextView itemPaxCarouselNameText;

  @NonNull
  public final ImageView itemPaxCarouselTypeIcon;

  /**
   * Private, so every instance comes from bind with all four children already checked for null.
   */
  private ItemViewPaxCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView itemPaxCarouselActionText,
      @NonNull CustomTextView itemPaxCarouselBabyNameText,
      @NonNull CustomTextView itemPaxCarouselNameText,
      @NonNull ImageView itemPaxCarouselTypeIcon) {
    this.rootView = rootView;
    this.itemPaxCarouselActionText = itemPaxCarouselActionText;
    this.itemPaxCarouselBabyNameText = itemPaxCarouselBabyNameText;
    this.itemPaxCarouselNameText = itemPaxCarouselNameText;
    this.itemPaxCarouselTypeIcon = itemPaxCarouselTypeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPaxCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPaxCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. If attachToParent is true, the addView below does it, and
    // a null parent then fails at that call.
    View root = inflater.inflate(R.layout.item_view_pax_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPaxCarouselBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so a break carries the failing ID out of the block. If
    // itemPaxCarouselBabyNameText is absent, id holds its resource ID when control breaks out, the
    // message names it, and the last two lookups never run.
    missingId: {
      id = R.id.itemPaxCarouselActionText;
      CustomTextView itemPaxCarouselActionText = ViewBindings.findChildViewById(rootView, id);
      if (itemPaxCarouselActionText == null) {
        break missingId;
      }

      id = R.id.itemPaxCarouselBabyNameText;
      CustomTextView itemPaxCarouselBabyNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemPaxCarouselBabyNameText == null) {
        break missingId;
      }

      id = R.id.itemPaxCarouselNameText;
      CustomTextView itemPaxCarouselNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemPaxCarouselNameText == null) {
        break missingId;
      }

      id = R.id.itemPaxCarouselTypeIcon;
      ImageView itemPaxCarouselTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPaxCarouselTypeIcon == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ItemViewPaxCarouselBinding((LinearLayout) rootView, itemPaxCarouselActionText,
          itemPaxCarouselBabyNameText, itemPaxCarouselNameText, itemPaxCarouselTypeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the fixed prefix followed by the name returned by getResourceName, so
    // the failing ID is visible in the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
