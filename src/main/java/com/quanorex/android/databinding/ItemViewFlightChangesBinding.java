/*
 * Binds the item_view_flight_changes layout, whose children include three FlightInfoItemView
 * instances, a ConstraintLayout, a TextView and a plain View. inflate builds the tree and passes
 * the root to bind, which checks the six ids in declaration order. bind constructs the binding
 * only if every id resolves, and otherwise reports the first absent id in a NullPointerException,
 * so each public field is final and non-null once an instance exists.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.FlightInfoItemView;

public final class ItemViewFlightChangesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout canceledFlightContainer;

  /**
   * Declared as View, so any view class under this id is accepted without a type mismatch.
   */
  @NonNull
  public final View flightChangeArrow;

  /**
   * Typed as FlightInfoItemView, so the view under this id must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlightInfoItemView newTimeFlight;

  @NonNull
  public final FlightInfoItemView originalFlight;

  @NonNull
  public final FlightInfoItemView timeChangedFlight;

  @NonNull
  public final TextView typeOfChange;

  private ItemViewFlightChangesBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout canceledFlightContainer, @NonNull View flightChangeArrow,
      @NonNull FlightInfoItemView newTimeFlight, @NonNull FlightInfoItemView originalFlight,
      @NonNull FlightInfoItemView timeChangedFlight, @NonNull TextView typeOfChange) {
    this.rootView = rootView;
    this.canceledFlightContainer = canceledFlightContainer;
    this.flightChangeArrow = flightChangeArrow;
    this.newTimeFlight = newTimeFlight;
    this.originalFlight = originalFlight;
    this.timeChangedFlight = timeChangedFlight;
    this.typeOfChange = typeOfChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFlightChangesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFlightChangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to inflate only for layout params. Attaching is left to addView, so the
    // returned root is the layout's root, not the parent.
    View root = inflater.inflate(R.layout.item_view_flight_changes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFlightChangesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // First lookup: a layout lacking canceledFlightContainer fails here, before any
      // FlightInfoItemView is looked up.
      id = R.id.canceledFlightContainer;
      ConstraintLayout canceledFlightContainer = ViewBindings.findChildViewById(rootView, id);
      if (canceledFlightContainer == null) {
        break missingId;
      }

      id = R.id.flightChangeArrow;
      View flightChangeArrow = ViewBindings.findChildViewById(rootView, id);
      if (flightChangeArrow == null) {
        break missingId;
      }

      id = R.id.newTimeFlight;
      FlightInfoItemView newTimeFlight = ViewBindings.findChildViewById(rootView, id);
      if (newTimeFlight == null) {
        break missingId;
      }

      id = R.id.originalFlight;
      FlightInfoItemView originalFlight = ViewBindings.findChildViewById(rootView, id);
      if (originalFlight == null) {
        break missingId;
      }

      id = R.id.timeChangedFlight;
      FlightInfoItemView timeChangedFlight = ViewBindings.findChildViewById(rootView, id);
      if (timeChangedFlight == null) {
        break missingId;
      }

      id = R.id.typeOfChange;
      TextView typeOfChange = ViewBindings.findChildViewById(rootView, id);
      if (typeOfChange == null) {
        break missingId;
      }

      // The cast runs after the six lookups; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemViewFlightChangesBinding((LinearLayout) rootView, canceledFlightContainer,
          flightChangeArrow, newTimeFlight, originalFlight, timeChangedFlight, typeOfChange);
    }
    // id is whatever was assigned last; for example, it is R.id.timeChangedFlight if only that
    // child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
