/*
 * Wraps the activity_flight_selection layout's LinearLayout root and seven required child views in
 * one object, so callers reach each view through a typed final field instead of repeated lookups.
 * Both inflate overloads inflate the layout and hand its root to bind; bind can also be called
 * directly on a root that is already inflated. bind looks up each child id in a fixed order and
 * builds the object only when every view is present, otherwise it throws.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quanorex.android.R;
import com.quanorex.common.views.SegmentInfoItemView;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityFlightSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout changeFlightContainer;

  @NonNull
  public final ViewPager flightsViewPager;

  @NonNull
  public final LinearLayout flyNowContainer;

  @NonNull
  public final TabLayout flyNowDaySelection;

  @NonNull
  public final CustomTextView futureFlights;

  @NonNull
  public final SegmentInfoItemView segmentInfoView;

  @NonNull
  public final TabLayout timeOfDaySelectionView;

  /**
   * Private, so an instance can only come from bind, which has already found every argument in the
   * hierarchy.
   */
  private ActivityFlightSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changeFlightContainer, @NonNull ViewPager flightsViewPager,
      @NonNull LinearLayout flyNowContainer, @NonNull TabLayout flyNowDaySelection,
      @NonNull CustomTextView futureFlights, @NonNull SegmentInfoItemView segmentInfoView,
      @NonNull TabLayout timeOfDaySelectionView) {
    this.rootView = rootView;
    this.changeFlightContainer = changeFlightContainer;
    this.flightsViewPager = flightsViewPager;
    this.flyNowContainer = flyNowContainer;
    this.flyNowDaySelection = flyNowDaySelection;
    this.futureFlights = futureFlights;
    this.segmentInfoView = segmentInfoView;
    this.timeOfDaySelectionView = timeOfDaySelectionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlightSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so LayoutInflater returns the inflated root rather than parent; parent
    // is still used to build layout params for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_flight_selection, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlightSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.changeFlightContainer;
      LinearLayout changeFlightContainer = ViewBindings.findChildViewById(rootView, id);
      if (changeFlightContainer == null) {
        break missingId;
      }

      id = R.id.flightsViewPager;
      ViewPager flightsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (flightsViewPager == null) {
        break missingId;
      }

      id = R.id.flyNowContainer;
      LinearLayout flyNowContainer = ViewBindings.findChildViewById(rootView, id);
      if (flyNowContainer == null) {
        break missingId;
      }

      id = R.id.flyNowDaySelection;
      TabLayout flyNowDaySelection = ViewBindings.findChildViewById(rootView, id);
      if (flyNowDaySelection == null) {
        break missingId;
      }

      id = R.id.futureFlights;
      CustomTextView futureFlights = ViewBindings.findChildViewById(rootView, id);
      if (futureFlights == null) {
        break missingId;
      }

      id = R.id.segmentInfoView;
      SegmentInfoItemView segmentInfoView = ViewBindings.findChildViewById(rootView, id);
      if (segmentInfoView == null) {
        break missingId;
      }

      id = R.id.timeOfDaySelectionView;
      TabLayout timeOfDaySelectionView = ViewBindings.findChildViewById(rootView, id);
      if (timeOfDaySelectionView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the layout's root must be a LinearLayout,
      // or this cast throws ClassCastException.
      return new ActivityFlightSelectionBinding((LinearLayout) rootView, changeFlightContainer,
          flightsViewPager, flyNowContainer, flyNowDaySelection, futureFlights, segmentInfoView,
          timeOfDaySelectionView);
    }
    // id still holds the id whose lookup failed; getResourceName turns it into a readable
    // package:type/entry name, so if only the pager is missing, the message names
    // flightsViewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
