/*
 * Binds the activity_air_shuttle_results_trips layout, whose root is a ScrollView, to its
 * passengerInfoButton LinearLayout and its segmentCollectionView SimpleCollectionView. inflate
 * builds the tree and passes it to bind, which requires both children, checked in that order, and
 * throws a NullPointerException naming the first missing ID; otherwise it wraps the root in a new
 * instance.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityAirShuttleResultsTripsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout passengerInfoButton;

  @NonNull
  public final SimpleCollectionView segmentCollectionView;

  private ActivityAirShuttleResultsTripsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout passengerInfoButton,
      @NonNull SimpleCollectionView segmentCollectionView) {
    this.rootView = rootView;
    this.passengerInfoButton = passengerInfoButton;
    this.segmentCollectionView = segmentCollectionView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirShuttleResultsTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other bindings, attaching is done by addView only when requested, so parent must be
   * non-null if attachToParent is true.
   */
  @NonNull
  public static ActivityAirShuttleResultsTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_air_shuttle_results_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirShuttleResultsTripsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // id keeps the last ID tried, so after a break it names the view that was not found; if both
    // are absent, only passengerInfoButton is reported.
    missingId: {
      id = R.id.passengerInfoButton;
      LinearLayout passengerInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (passengerInfoButton == null) {
        break missingId;
      }

      id = R.id.segmentCollectionView;
      SimpleCollectionView segmentCollectionView = ViewBindings.findChildViewById(rootView, id);
      if (segmentCollectionView == null) {
        break missingId;
      }

      // The ScrollView cast runs only after both lookups succeed, so a root of another type fails
      // with ClassCastException instead of the missing-view error.
      return new ActivityAirShuttleResultsTripsBinding((ScrollView) rootView, passengerInfoButton,
          segmentCollectionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
