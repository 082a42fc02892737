/*
 * Binds the city list item layout to typed fields: a RelativeLayout holding three custom text
 * views for the city code, the city name and the country. Both inflate overloads end in bind. bind
 * looks up each child by id and either builds the binding or throws naming the first id it could
 * not find. The fields are final and are set once in the private constructor.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

/**
 * Holds the root and its three children. Callers reach the children through the public fields
 * after inflate or bind.
 */
public final class ItemViewCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView cityCodeTextView;

  @NonNull
  public final CustomTextView cityTextView;

  @NonNull
  public final CustomTextView countryTextView;

  private ItemViewCityBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView cityCodeTextView, @NonNull CustomTextView cityTextView,
      @NonNull CustomTextView countryTextView) {
    this.rootView = rootView;
    this.cityCodeTextView = cityCodeTextView;
    this.cityTextView = cityTextView;
    this.countryTextView = countryTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the view. The attach is
    // done just below, so bind always gets the inflated layout's own root. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_view_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.cityCodeTextView;
      CustomTextView cityCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityCodeTextView == null) {
        break missingId;
      }

      id = R.id.cityTextView;
      CustomTextView cityTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.countryTextView;
      CustomTextView countryTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ItemViewCityBinding((RelativeLayout) rootView, cityCodeTextView, cityTextView,
          countryTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
