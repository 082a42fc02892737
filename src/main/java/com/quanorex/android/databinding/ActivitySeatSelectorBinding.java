/*
 * Gives typed access to the R.layout.activity_seat_selector views. bind requires one
 * SimpleCollectionView, flightSegmentList, under a ScrollView root, and inflate builds the tree
 * before calling bind.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivitySeatSelectorBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SimpleCollectionView flightSegmentList;

  private ActivitySeatSelectorBinding(@NonNull ScrollView rootView,
      @NonNull SimpleCollectionView flightSegmentList) {
    this.rootView = rootView;
    this.flightSegmentList = flightSegmentList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeatSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeatSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below does the attaching, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_seat_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeatSelectorBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the labeled block either returns the binding or falls through
    // with id equal to R.id.flightSegmentList.
    missingId: {
      id = R.id.flightSegmentList;
      SimpleCollectionView flightSegmentList = ViewBindings.findChildViewById(rootView, id);
      if (flightSegmentList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView.
      return new ActivitySeatSelectorBinding((ScrollView) rootView, flightSegmentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout without flightSegmentList fails at the inflate or bind
    // call itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
