/*
 * Binds a layout whose root is itself a single custom text view, so there are no children to look
 * up. inflate creates the layout and hands the root to bind, which wraps that same object as both
 * the root and the title field.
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

public final class ItemViewCityTitleBinding implements ViewBinding {
  @NonNull
  private final CustomTextView rootView;

  @NonNull
  public final CustomTextView titleTextView;

  private ItemViewCityTitleBinding(@NonNull CustomTextView rootView,
      @NonNull CustomTextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the layout root rather than
    // parent. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_city_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCityTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // titleTextView and rootView are the same view. The cast throws ClassCastException if the view
    // is not a CustomTextView.
    CustomTextView titleTextView = (CustomTextView) rootView;
    return new ItemViewCityTitleBinding((CustomTextView) rootView, titleTextView);
  }
}
