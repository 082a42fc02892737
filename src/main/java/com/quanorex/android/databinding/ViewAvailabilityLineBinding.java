/*
 * Gives typed access to the two child views of the availability line layout: the offers collection
 * and the slice info view. Callers either go through inflate, which builds the layout and passes
 * its root to bind, or hand an already inflated root straight to bind. bind finds each child once
 * and stops at the first one that is absent.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.booking.availability.ui.views.SliceInfoViewV2;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ViewAvailabilityLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleCollectionView lineOffersView;

  @NonNull
  public final SliceInfoViewV2 sliceInfoView;

  private ViewAvailabilityLineBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleCollectionView lineOffersView, @NonNull SliceInfoViewV2 sliceInfoView) {
    this.rootView = rootView;
    this.lineOffersView = lineOffersView;
    this.sliceInfoView = sliceInfoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvailabilityLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAvailabilityLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while attaching waits for the
    // next step. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_availability_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAvailabilityLineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so after a break id names the view that was
    // absent. For example, if lineOffersView is found but sliceInfoView is not, id holds
    // R.id.sliceInfoView and the exception names that resource.
    missingId: {
      id = R.id.lineOffersView;
      SimpleCollectionView lineOffersView = ViewBindings.findChildViewById(rootView, id);
      if (lineOffersView == null) {
        break missingId;
      }

      id = R.id.sliceInfoView;
      SliceInfoViewV2 sliceInfoView = ViewBindings.findChildViewById(rootView, id);
      if (sliceInfoView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new ViewAvailabilityLineBinding((LinearLayout) rootView, lineOffersView,
          sliceInfoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
