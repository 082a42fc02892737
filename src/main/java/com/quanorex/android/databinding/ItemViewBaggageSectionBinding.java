/*
 * Binds the baggage section item layout: a flight info header, a collection of passenger baggage
 * info, a collection of price ranges, and a total price text, all inside a root LinearLayout.
 * inflate loads the layout and passes its root to bind. bind first takes the root itself as the
 * section container, then looks up the four children by id in order. It builds the holder only
 * when all four are found, and otherwise throws a NullPointerException with the first missing id's
 * resource name.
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
import com.quanorex.checkin.ui.itemViews.FlightInfoItemView;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ItemViewBaggageSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root under a second name: bind assigns it by cast rather than by lookup, so it is the same
   * object as the one getRoot returns.
   */
  @NonNull
  public final LinearLayout baggageSectionContainer;

  @NonNull
  public final FlightInfoItemView flightInfoHeader;

  @NonNull
  public final SimpleCollectionView passengerBaggageInfo;

  @NonNull
  public final SimpleCollectionView priceRanges;

  @NonNull
  public final CustomTextView totalPrice;

  private ItemViewBaggageSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baggageSectionContainer, @NonNull FlightInfoItemView flightInfoHeader,
      @NonNull SimpleCollectionView passengerBaggageInfo, @NonNull SimpleCollectionView priceRanges,
      @NonNull CustomTextView totalPrice) {
    this.rootView = rootView;
    this.baggageSectionContainer = baggageSectionContainer;
    this.flightInfoHeader = flightInfoHeader;
    this.passengerBaggageInfo = passengerBaggageInfo;
    this.priceRanges = priceRanges;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBaggageSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBaggageSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below, so bind receives the inflated root and never the
    // parent.
    View root = inflater.inflate(R.layout.item_view_baggage_section, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBaggageSectionBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when all four children exist.
    LinearLayout baggageSectionContainer = (LinearLayout) rootView;

    // Set before each of the four lookups, so after a break it names the one that returned null.
    int id;
    missingId: {
      id = R.id.flightInfoHeader;
      FlightInfoItemView flightInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (flightInfoHeader == null) {
        break missingId;
      }

      id = R.id.passengerBaggageInfo;
      SimpleCollectionView passengerBaggageInfo = ViewBindings.findChildViewById(rootView, id);
      if (passengerBaggageInfo == null) {
        break missingId;
      }

      id = R.id.priceRanges;
      SimpleCollectionView priceRanges = ViewBindings.findChildViewById(rootView, id);
      if (priceRanges == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      CustomTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Reached only when flightInfoHeader, passengerBaggageInfo, priceRanges and totalPrice were
      // all found.
      return new ItemViewBaggageSectionBinding((LinearLayout) rootView, baggageSectionContainer,
          flightInfoHeader, passengerBaggageInfo, priceRanges, totalPrice);
    }
    // Only the first missing view in lookup order is named; for example, if priceRanges is absent,
    // totalPrice is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
