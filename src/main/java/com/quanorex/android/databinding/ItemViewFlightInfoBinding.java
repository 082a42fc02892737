/*
 * Binds item_view_flight_info: a LinearLayout root and five CustomTextView children that bind
 * resolves. The static inflate overloads create the tree and defer to bind. bind yields either a
 * binding with all five fields set or a NullPointerException naming the first absent id, and
 * because the constructor is private, instances come only through inflate or bind.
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

public final class ItemViewFlightInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each CustomTextView field requires that class or a subclass under its id; a different class
   * throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final CustomTextView flightDate;

  @NonNull
  public final CustomTextView fromAirportCity;

  @NonNull
  public final CustomTextView fromAirportCode;

  @NonNull
  public final CustomTextView toAirportCity;

  @NonNull
  public final CustomTextView toAirportCode;

  private ItemViewFlightInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView flightDate, @NonNull CustomTextView fromAirportCity,
      @NonNull CustomTextView fromAirportCode, @NonNull CustomTextView toAirportCity,
      @NonNull CustomTextView toAirportCode) {
    this.rootView = rootView;
    this.flightDate = flightDate;
    this.fromAirportCity = fromAirportCity;
    this.fromAirportCode = fromAirportCode;
    this.toAirportCity = toAirportCity;
    this.toAirportCode = toAirportCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFlightInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated from one, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFlightInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root. The parent, when given, only
    // supplies layout params until addView attaches the view, and a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_view_flight_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFlightInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run from flightDate first to toAirportCode last; if both airport codes are
      // missing, the error names fromAirportCode.
      id = R.id.flightDate;
      CustomTextView flightDate = ViewBindings.findChildViewById(rootView, id);
      if (flightDate == null) {
        break missingId;
      }

      id = R.id.fromAirportCity;
      CustomTextView fromAirportCity = ViewBindings.findChildViewById(rootView, id);
      if (fromAirportCity == null) {
        break missingId;
      }

      id = R.id.fromAirportCode;
      CustomTextView fromAirportCode = ViewBindings.findChildViewById(rootView, id);
      if (fromAirportCode == null) {
        break missingId;
      }

      id = R.id.toAirportCity;
      CustomTextView toAirportCity = ViewBindings.findChildViewById(rootView, id);
      if (toAirportCity == null) {
        break missingId;
      }

      id = R.id.toAirportCode;
      CustomTextView toAirportCode = ViewBindings.findChildViewById(rootView, id);
      if (toAirportCode == null) {
        break missingId;
      }

      // The root cast happens after all five children are found; a root of another class throws
      // ClassCastException here.
      return new ItemViewFlightInfoBinding((LinearLayout) rootView, flightDate, fromAirportCity,
          fromAirportCode, toAirportCity, toAirportCode);
    }
    // getResourceName turns the failing numeric id into readable package:type/entry text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
