/*
 * Gives typed access to the view_flight_info layout, whose RelativeLayout root holds airport-code
 * texts, a summary icon, a flightInfo LinearLayout and a plane image. Both inflate overloads
 * finish in bind, which checks five children by id in a fixed order and throws naming the first
 * one it cannot find. The mainLayout field is the root view itself, so mainLayout and getRoot
 * return the same object.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewFlightInfoBinding implements ViewBinding {
  /**
   * Holds the same view as mainLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView arrivalAirportCodeView;

  @NonNull
  public final CustomTextView departureAirportCodeView;

  @NonNull
  public final ImageView displaySummaryViewIcon;

  @NonNull
  public final LinearLayout flightInfo;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ImageView planeImageView;

  private ViewFlightInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView arrivalAirportCodeView,
      @NonNull CustomTextView departureAirportCodeView, @NonNull ImageView displaySummaryViewIcon,
      @NonNull LinearLayout flightInfo, @NonNull RelativeLayout mainLayout,
      @NonNull ImageView planeImageView) {
    this.rootView = rootView;
    this.arrivalAirportCodeView = arrivalAirportCodeView;
    this.departureAirportCodeView = departureAirportCodeView;
    this.displaySummaryViewIcon = displaySummaryViewIcon;
    this.flightInfo = flightInfo;
    this.mainLayout = mainLayout;
    this.planeImageView = planeImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlightInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached, so the view gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than parent, so bind receives
    // the layout's own top view. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_flight_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup jumps to the code after this block with id still set, so the exception
    // reports exactly the missing view.
    missingId: {
      id = R.id.arrivalAirportCodeView;
      CustomTextView arrivalAirportCodeView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalAirportCodeView == null) {
        break missingId;
      }

      id = R.id.departureAirportCodeView;
      CustomTextView departureAirportCodeView = ViewBindings.findChildViewById(rootView, id);
      if (departureAirportCodeView == null) {
        break missingId;
      }

      id = R.id.displaySummaryViewIcon;
      ImageView displaySummaryViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (displaySummaryViewIcon == null) {
        break missingId;
      }

      id = R.id.flightInfo;
      LinearLayout flightInfo = ViewBindings.findChildViewById(rootView, id);
      if (flightInfo == null) {
        break missingId;
      }

      // mainLayout comes from casting the root, not from an id lookup, so it cannot trigger the
      // missing-id path. A root of another type throws ClassCastException here.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.planeImageView;
      ImageView planeImageView = ViewBindings.findChildViewById(rootView, id);
      if (planeImageView == null) {
        break missingId;
      }

      return new ViewFlightInfoBinding((RelativeLayout) rootView, arrivalAirportCodeView,
          departureAirportCodeView, displaySummaryViewIcon, flightInfo, mainLayout, planeImageView);
    }
    // For example, if every view except planeImageView is present, id is R.id.planeImageView and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
