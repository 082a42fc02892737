/*
 * Keeps references to the flight details shown in the view_seat_map_flight_info layout: times,
 * date, the two airport codes and a container for the times. The inflate overloads produce a
 * detached or manually attached root and pass it to bind. bind checks the six children in a fixed
 * order and returns a binding only when all exist. Otherwise it throws a NullPointerException
 * naming the first missing id.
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

public final class ViewSeatMapFlightInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView arrivalTime;

  @NonNull
  public final CustomTextView departureTime;

  @NonNull
  public final CustomTextView flightDate;

  @NonNull
  public final CustomTextView fromAirportCode;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final CustomTextView toAirportCode;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private ViewSeatMapFlightInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView arrivalTime, @NonNull CustomTextView departureTime,
      @NonNull CustomTextView flightDate, @NonNull CustomTextView fromAirportCode,
      @NonNull LinearLayout timeContainer, @NonNull CustomTextView toAirportCode) {
    this.rootView = rootView;
    this.arrivalTime = arrivalTime;
    this.departureTime = departureTime;
    this.flightDate = flightDate;
    this.fromAirportCode = fromAirportCode;
    this.timeContainer = timeContainer;
    this.toAirportCode = toAirportCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeatMapFlightInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSeatMapFlightInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches the root when attachToParent
    // is true. That branch dereferences parent, so a null parent with attach true throws.
    View root = inflater.inflate(R.layout.view_seat_map_flight_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeatMapFlightInfoBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named.
    int id;
    // The order below is the order of the error reports: arrivalTime is checked first,
    // toAirportCode last. For example, if flightDate and timeContainer are both missing, the
    // exception names flightDate.
    missingId: {
      id = R.id.arrivalTime;
      CustomTextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.departureTime;
      CustomTextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.flightDate;
      CustomTextView flightDate = ViewBindings.findChildViewById(rootView, id);
      if (flightDate == null) {
        break missingId;
      }

      id = R.id.fromAirportCode;
      CustomTextView fromAirportCode = ViewBindings.findChildViewById(rootView, id);
      if (fromAirportCode == null) {
        break missingId;
      }

      id = R.id.timeContainer;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.toAirportCode;
      CustomTextView toAirportCode = ViewBindings.findChildViewById(rootView, id);
      if (toAirportCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new ViewSeatMapFlightInfoBinding((LinearLayout) rootView, arrivalTime, departureTime,
          flightDate, fromAirportCode, timeContainer, toAirportCode);
    }
    // Turns the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
