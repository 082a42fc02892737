/*
 * Binds the activity_onhold_breakdown layout, whose root is a LinearLayout, and exposes eight of
 * its children as final public fields. inflate builds the tree and passes it to bind. bind looks
 * up each child by id in declaration order, then either returns a binding holding all of them or
 * throws NullPointerException naming the first id it could not find. Callers read the fields
 * directly and use getRoot for the container.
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
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityOnholdBreakdownBinding implements ViewBinding {
  /**
   * The root exactly as passed to bind, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView onHoldBreakdownDiscountAmount;

  @NonNull
  public final CustomTextView onHoldBreakdownDiscountText;

  @NonNull
  public final SimpleCollectionView onHoldBreakdownPassengerPrices;

  @NonNull
  public final CustomTextView onHoldBreakdownPrice;

  @NonNull
  public final CustomTextView onHoldBreakdownToPay;

  @NonNull
  public final CustomTextView onHoldBreakdownTotalFlights;

  @NonNull
  public final LinearLayout onHoldBreakdownTotalFlightsContainer;

  @NonNull
  public final CustomTextView priceBreakdownTotal;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityOnholdBreakdownBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView onHoldBreakdownDiscountAmount,
      @NonNull CustomTextView onHoldBreakdownDiscountText,
      @NonNull SimpleCollectionView onHoldBreakdownPassengerPrices,
      @NonNull CustomTextView onHoldBreakdownPrice, @NonNull CustomTextView onHoldBreakdownToPay,
      @NonNull CustomTextView onHoldBreakdownTotalFlights,
      @NonNull LinearLayout onHoldBreakdownTotalFlightsContainer,
      @NonNull CustomTextView priceBreakdownTotal) {
    this.rootView = rootView;
    this.onHoldBreakdownDiscountAmount = onHoldBreakdownDiscountAmount;
    this.onHoldBreakdownDiscountText = onHoldBreakdownDiscountText;
    this.onHoldBreakdownPassengerPrices = onHoldBreakdownPassengerPrices;
    this.onHoldBreakdownPrice = onHoldBreakdownPrice;
    this.onHoldBreakdownToPay = onHoldBreakdownToPay;
    this.onHoldBreakdownTotalFlights = onHoldBreakdownTotalFlights;
    this.onHoldBreakdownTotalFlightsContainer = onHoldBreakdownTotalFlightsContainer;
    this.priceBreakdownTotal = priceBreakdownTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnholdBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnholdBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout's root rather than parent; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_onhold_breakdown, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnholdBreakdownBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because id is updated before each lookup, a break leaves the failing id in it. If
    // onHoldBreakdownPrice and priceBreakdownTotal are both absent, the message names
    // onHoldBreakdownPrice, since it is checked first.
    missingId: {
      id = R.id.onHoldBreakdownDiscountAmount;
      CustomTextView onHoldBreakdownDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (onHoldBreakdownDiscountAmount == null) {
        break missingId;
      }

      id = R.id.onHoldBreakdownDiscountText;
      CustomTextView onHoldBreakdownDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (onHoldBreakdownDiscountText == null) {
        break missingId;
      }

      id = R.id.onHoldBreakdownPassengerPrices;
      SimpleCollectionView onHoldBreakdownPassengerPrices = ViewBindings.findChildViewById(rootView, id);
      if (onHoldBreakdownPassengerPrices == null) {
        break missingId;
      }

      id = R.id.onHoldBreakdownPrice;
      CustomTextView onHoldBreakdownPrice = ViewBindings.findChildViewById(rootView, id);
      if (onHoldBreakdownPrice == null) {
        break missingId;
      }

      id = R.id.onHoldBreakdownToPay;
      CustomTextView onHoldBreakdownToPay = ViewBindings.findChildViewById(rootView, id);
      if (onHoldBreakdownToPay == null) {
        break missingId;
      }

      id = R.id.onHoldBreakdownTotalFlights;
      CustomTextView onHoldBreakdownTotalFlights = ViewBindings.findChildViewById(rootView, id);
      if (onHoldBreakdownTotalFlights == null) {
        break missingId;
      }

      id = R.id.onHoldBreakdownTotalFlightsContainer;
      LinearLayout onHoldBreakdownTotalFlightsContainer = ViewBindings.findChildViewById(rootView, id);
      if (onHoldBreakdownTotalFlightsContainer == null) {
        break missingId;
      }

      id = R.id.priceBreakdownTotal;
      CustomTextView priceBreakdownTotal = ViewBindings.findChildViewById(rootView, id);
      if (priceBreakdownTotal == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ActivityOnholdBreakdownBinding((LinearLayout) rootView,
          onHoldBreakdownDiscountAmount, onHoldBreakdownDiscountText, onHoldBreakdownPassengerPrices,
          onHoldBreakdownPrice, onHoldBreakdownToPay, onHoldBreakdownTotalFlights,
          onHoldBreakdownTotalFlightsContainer, priceBreakdownTotal);
    }
    // Resolves the id to its full resource name so the exception message identifies the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
