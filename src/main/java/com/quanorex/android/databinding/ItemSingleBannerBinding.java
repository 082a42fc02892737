/*
 * Binds the item_single_banner layout: an image, a title and a description under a LinearLayout
 * root. Besides standalone inflation, ItemBannerBinding calls bind on the two included copies of
 * this layout. The same id checks therefore run for each copy, and a missing view is reported by
 * its resource name through a NullPointerException.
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

public final class ItemSingleBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView. It is exposed as a public field because the rootView
   * field itself is private.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvTitle;

  private ItemSingleBannerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull ImageView ivImage, @NonNull CustomTextView tvDescription,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.item = item;
    this.ivImage = ivImage;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. The view is added to it just below
    // when attachToParent is true, which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.item_single_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken as the item without a lookup, so a root that is not a LinearLayout
      // throws ClassCastException before any id is checked.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustomTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSingleBannerBinding((LinearLayout) rootView, item, ivImage, tvDescription,
          tvTitle);
    }
    // id names the lookup that came back null. When this binding is reached through
    // ItemBannerBinding, the message names this layout's inner id rather than leftItem or
    // rightItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
