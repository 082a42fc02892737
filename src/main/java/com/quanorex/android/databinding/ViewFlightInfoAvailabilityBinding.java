/*
 * Gives typed access to the view_flight_info_availability layout: a LinearLayout root, two
 * airport-code texts, a back ImageButton, a currency TextView, a plane image, and mainLayout. Both
 * inflate overloads end in bind, which looks up five children by id in a set order and throws
 * naming the first one absent. mainLayout is not a separate child but the root view itself, so
 * mainLayout and getRoot refer to one object.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewFlightInfoAvailabilityBinding implements ViewBinding {
  /**
   * Same object as mainLayout; both come from the single view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView arrivalAirportCodeView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView currencyIcon;

  @NonNull
  public final CustomTextView departureAirportCodeView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView planeImageView;

  private ViewFlightInfoAvailabilityBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView arrivalAirportCodeView, @NonNull ImageButton back,
      @NonNull TextView currencyIcon, @NonNull CustomTextView departureAirportCodeView,
      @NonNull LinearLayout mainLayout, @NonNull ImageView planeImageView) {
    this.rootView = rootView;
    this.arrivalAirportCodeView = arrivalAirportCodeView;
    this.back = back;
    this.currencyIcon = currencyIcon;
    this.departureAirportCodeView = departureAirportCodeView;
    this.mainLayout = mainLayout;
    this.planeImageView = planeImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlightInfoAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does no attaching, so the caller adds the returned root to a
    // hierarchy if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightInfoAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, not parent, which bind requires.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_flight_info_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightInfoAvailabilityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming that view. For example, if back is missing,
    // arrivalAirportCodeView has already passed and id is R.id.back.
    missingId: {
      id = R.id.arrivalAirportCodeView;
      CustomTextView arrivalAirportCodeView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalAirportCodeView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.currencyIcon;
      TextView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.departureAirportCodeView;
      CustomTextView departureAirportCodeView = ViewBindings.findChildViewById(rootView, id);
      if (departureAirportCodeView == null) {
        break missingId;
      }

      // This line does no lookup and no null check, because mainLayout is the root itself cast to
      // LinearLayout. A root of another type throws ClassCastException here, before planeImageView
      // is searched.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.planeImageView;
      ImageView planeImageView = ViewBindings.findChildViewById(rootView, id);
      if (planeImageView == null) {
        break missingId;
      }

      return new ViewFlightInfoAvailabilityBinding((LinearLayout) rootView, arrivalAirportCodeView,
          back, currencyIcon, departureAirportCodeView, mainLayout, planeImageView);
    }
    // Builds the message from the resource name of the first id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
