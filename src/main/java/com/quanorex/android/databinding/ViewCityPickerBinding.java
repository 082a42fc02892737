/*
 * Wraps the view_city_picker layout, a FrameLayout root whose single required child is a
 * RecyclerView for the city list. inflate builds the tree, and bind finds that child by id,
 * throwing a NullPointerException that names it if it is absent.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;

public final class ViewCityPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cityListView;

  private ViewCityPickerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cityListView) {
    this.rootView = rootView;
    this.cityListView = cityListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the FrameLayout root comes back from inflate; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_city_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCityPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // With one lookup, a break always means cityListView was not found among rootView's
    // descendants.
    missingId: {
      id = R.id.cityListView;
      RecyclerView cityListView = ViewBindings.findChildViewById(rootView, id);
      if (cityListView == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a FrameLayout.
      return new ViewCityPickerBinding((FrameLayout) rootView, cityListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
