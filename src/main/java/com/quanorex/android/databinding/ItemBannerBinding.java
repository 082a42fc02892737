/*
 * Binds the item_banner layout: two copies of the single-banner layout plus separator and divider
 * views under a ConstraintLayout root. bind looks up each view by id in a fixed order. For the two
 * included items it delegates to ItemSingleBannerBinding.bind, so their inner views are checked
 * too, and the nested bindings are kept in leftItem and rightItem. inflate creates the tree and
 * then goes through bind, so both entry points apply the same checks.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSeparator;

  /**
   * Holds a nested binding rather than a view. Its getRoot is the included layout's root, the view
   * found under R.id.leftItem.
   */
  @NonNull
  public final ItemSingleBannerBinding leftItem;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final ItemSingleBannerBinding rightItem;

  @NonNull
  public final View verticalDividerBanner;

  private ItemBannerBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomSeparator,
      @NonNull ItemSingleBannerBinding leftItem, @NonNull LinearLayout llBanner,
      @NonNull ItemSingleBannerBinding rightItem, @NonNull View verticalDividerBanner) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.leftItem = leftItem;
    this.llBanner = llBanner;
    this.rightItem = rightItem;
    this.verticalDividerBanner = verticalDividerBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root by hand means a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break from any null check carries the id of
    // the view that was not found.
    missingId: {
      id = R.id.bottomSeparator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.leftItem;
      View leftItem = ViewBindings.findChildViewById(rootView, id);
      if (leftItem == null) {
        break missingId;
      }
      // The left item is bound here, before llBanner is looked up. A view missing inside the left
      // item therefore throws from ItemSingleBannerBinding.bind with that inner id, even if later
      // ids in this layout are also missing.
      ItemSingleBannerBinding binding_leftItem = ItemSingleBannerBinding.bind(leftItem);

      id = R.id.llBanner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.rightItem;
      View rightItem = ViewBindings.findChildViewById(rootView, id);
      if (rightItem == null) {
        break missingId;
      }
      // The right item is bound the same way, so its inner views must all exist before the divider
      // lookup runs.
      ItemSingleBannerBinding binding_rightItem = ItemSingleBannerBinding.bind(rightItem);

      id = R.id.verticalDividerBanner;
      View verticalDividerBanner = ViewBindings.findChildViewById(rootView, id);
      if (verticalDividerBanner == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all the
      // lookups have succeeded.
      return new ItemBannerBinding((ConstraintLayout) rootView, bottomSeparator,
          binding_leftItem, llBanner, binding_rightItem, verticalDividerBanner);
    }
    // id still holds the lookup that returned null, giving a message like "Missing required view
    // with ID: com.quanorex.android:id/llBanner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
