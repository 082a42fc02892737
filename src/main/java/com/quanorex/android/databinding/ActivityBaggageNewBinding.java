/*
 * Wraps the activity_baggage_new layout, rooted in a RelativeLayout. It exposes the segment list,
 * a RecyclerView of passengers and a PriceBreakdownAccess view. The inflate overloads inflate the
 * layout and defer to bind, which resolves the three children in a fixed order. The binding is
 * constructed only when all three are present. A missing child stops the lookups at that point and
 * produces a NullPointerException carrying its resource name.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.PriceBreakdownAccess;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityBaggageNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleCollectionView baggageSegmentsList;

  /**
   * Only the bare RecyclerView is held; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView passengerList;

  @NonNull
  public final PriceBreakdownAccess priceBreakdownAccess;

  private ActivityBaggageNewBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleCollectionView baggageSegmentsList, @NonNull RecyclerView passengerList,
      @NonNull PriceBreakdownAccess priceBreakdownAccess) {
    this.rootView = rootView;
    this.baggageSegmentsList = baggageSegmentsList;
    this.passengerList = passengerList;
    this.priceBreakdownAccess = priceBreakdownAccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaggageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaggageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root; parent, if given, only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_baggage_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaggageNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.baggageSegmentsList;
      SimpleCollectionView baggageSegmentsList = ViewBindings.findChildViewById(rootView, id);
      if (baggageSegmentsList == null) {
        break missingId;
      }

      id = R.id.passengerList;
      RecyclerView passengerList = ViewBindings.findChildViewById(rootView, id);
      if (passengerList == null) {
        break missingId;
      }

      id = R.id.priceBreakdownAccess;
      PriceBreakdownAccess priceBreakdownAccess = ViewBindings.findChildViewById(rootView, id);
      if (priceBreakdownAccess == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a RelativeLayout for this
      // cast to succeed.
      return new ActivityBaggageNewBinding((RelativeLayout) rootView, baggageSegmentsList,
          passengerList, priceBreakdownAccess);
    }
    // For example, if passengerList is absent, id still holds R.id.passengerList here and
    // priceBreakdownAccess was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
