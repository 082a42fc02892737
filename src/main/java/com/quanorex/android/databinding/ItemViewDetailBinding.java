/*
 * Binds a layout whose root view is a single custom text view; the element field and getRoot
 * return that same object. The one-argument inflate forwards with no parent and no attach, and
 * every path goes through bind.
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

public final class ItemViewDetailBinding implements ViewBinding {
  @NonNull
  private final CustomTextView rootView;

  @NonNull
  public final CustomTextView element;

  private ItemViewDetailBinding(@NonNull CustomTextView rootView,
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
  public static ItemViewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout parameters here. It must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed. The cast throws ClassCastException if rootView is some other view
    // type.
    CustomTextView element = (CustomTextView) rootView;
    return new ItemViewDetailBinding((CustomTextView) rootView, element);
  }
}
