/*
 * Binds a layout whose root is itself a single CustomTextView, so no child lookup is needed and
 * bind only casts the root.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewListElementBinding implements ViewBinding {
  @NonNull
  private final CustomTextView rootView;

  @NonNull
  public final CustomTextView element;

  private ItemViewListElementBinding(@NonNull CustomTextView rootView,
      @NonNull CustomTextView element) {
    this.rootView = rootView;
    this.element = element;
  }

  @Override
  @NonNull
  public CustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewListElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewListElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_list_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewListElementBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only validation. A root that is not a
    // CustomTextView fails at the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // element and rootView end up as the same view object, so a change made through either field
    // shows in both.
    CustomTextView element = (CustomTextView) rootView;

    return new ItemViewListElementBinding((CustomTextView) rootView, element);
  }
}
