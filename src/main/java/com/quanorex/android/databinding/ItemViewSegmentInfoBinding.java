/*
 * Binds the views of the item_view_segment_info layout (times, airports, carrier name and logo,
 * flight number, date, status, a divider and a type image) to typed public fields. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks up each required child by
 * id and calls the private constructor only after every lookup has succeeded. As a result, every
 * field refers to a view inside the single root that getRoot returns.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewSegmentInfoBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout object as mainContainer, because bind casts the root view once for
   * each of the two.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView arrivalAirportCity;

  @NonNull
  public final CustomTextView arrivalAirportCode;

  @NonNull
  public final CustomTextView arrivalTime;

  @NonNull
  public final CustomTextView company;

  @NonNull
  public final ImageView companyLogo;

  @NonNull
  public final CustomTextView departureAirportCity;

  @NonNull
  public final CustomTextView departureAirportCode;

  @NonNull
  public final CustomTextView departureTime;

  @NonNull
  public final CustomTextView flightDate;

  @NonNull
  public final CustomTextView flightNumber;

  @NonNull
  public final CustomTextView flightStatus;

  @NonNull
  public final LinearLayout hoursLayout;

  /**
   * Not found by a child lookup: bind takes the root view itself, so this field and getRoot()
   * return the same instance.
   */
  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final LinearLayout mainInfoContainer;

  @NonNull
  public final View segmentDivider;

  @NonNull
  public final ImageView segmentTypeImage;

  /**
   * Performs no checks of its own and relies on bind, its only caller in this class, to pass only
   * non-null views.
   */
  private ItemViewSegmentInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView arrivalAirportCity, @NonNull CustomTextView arrivalAirportCode,
      @NonNull CustomTextView arrivalTime, @NonNull CustomTextView company,
      @NonNull ImageView companyLogo, @NonNull CustomTextView departureAirportCity,
      @NonNull CustomTextView departureAirportCode, @NonNull CustomTextView departureTime,
      @NonNull CustomTextView flightDate, @NonNull CustomTextView flightNumber,
      @NonNull CustomTextView flightStatus, @NonNull LinearLayout hoursLayout,
      @NonNull LinearLayout mainContainer, @NonNull LinearLayout mainInfoContainer,
      @NonNull View segmentDivider, @NonNull ImageView segmentTypeImage) {
    this.rootView = rootView;
    this.arrivalAirportCity = arrivalAirportCity;
    this.arrivalAirportCode = arrivalAirportCode;
    this.arrivalTime = arrivalTime;
    this.company = company;
    this.companyLogo = companyLogo;
    this.departureAirportCity = departureAirportCity;
    this.departureAirportCode = departureAirportCode;
    this.departureTime = departureTime;
    this.flightDate = flightDate;
    this.flightNumber = flightNumber;
    this.flightStatus = flightStatus;
    this.hoursLayout = hoursLayout;
    this.mainContainer = mainContainer;
    this.mainInfoContainer = mainInfoContainer;
    this.segmentDivider = segmentDivider;
    this.segmentTypeImage = segmentTypeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSegmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached,
    // so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSegmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the inflater build matching layout params, while false makes
    // inflate return the layout's own root rather than the parent. When attachToParent is true,
    // parent must be non-null, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.item_view_segment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, bind runs after addView, so by the time bind can fail on a missing view the
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemViewSegmentInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this block without reaching the constructor and falls through to the throw,
    // with id naming the view that failed. Lookups run in the order written, so only the first
    // missing view is reported, even if later ones are also absent.
    missingId: {
      id = R.id.arrivalAirportCity;
      CustomTextView arrivalAirportCity = ViewBindings.findChildViewById(rootView, id);
      if (arrivalAirportCity == null) {
        break missingId;
      }

      id = R.id.arrivalAirportCode;
      CustomTextView arrivalAirportCode = ViewBindings.findChildViewById(rootView, id);
      if (arrivalAirportCode == null) {
        break missingId;
      }

      id = R.id.arrivalTime;
      CustomTextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.company;
      CustomTextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.companyLogo;
      ImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.departureAirportCity;
      CustomTextView departureAirportCity = ViewBindings.findChildViewById(rootView, id);
      if (departureAirportCity == null) {
        break missingId;
      }

      id = R.id.departureAirportCode;
      CustomTextView departureAirportCode = ViewBindings.findChildViewById(rootView, id);
      if (departureAirportCode == null) {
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

      id = R.id.flightNumber;
      CustomTextView flightNumber = ViewBindings.findChildViewById(rootView, id);
      if (flightNumber == null) {
        break missingId;
      }

      id = R.id.flightStatus;
      CustomTextView flightStatus = ViewBindings.findChildViewById(rootView, id);
      if (flightStatus == null) {
        break missingId;
      }

      id = R.id.hoursLayout;
      LinearLayout hoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (hoursLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and id is not updated here. A root that is not
      // a LinearLayout therefore fails with a ClassCastException instead of the missing-view
      // message.
      LinearLayout mainContainer = (LinearLayout) rootView;

      id = R.id.mainInfoContainer;
      LinearLayout mainInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainInfoContainer == null) {
        break missingId;
      }

      id = R.id.segmentDivider;
      View segmentDivider = ViewBindings.findChildViewById(rootView, id);
      if (segmentDivider == null) {
        break missingId;
      }

      id = R.id.segmentTypeImage;
      ImageView segmentTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (segmentTypeImage == null) {
        break missingId;
      }

      // Reached only if all fifteen lookups returned a view, which is what the @NonNull fields
      // require.
      return new ItemViewSegmentInfoBinding((LinearLayout) rootView, arrivalAirportCity,
          arrivalAirportCode, arrivalTime, company, companyLogo, departureAirportCity,
          departureAirportCode, departureTime, flightDate, flightNumber, flightStatus, hoursLayout,
          mainContainer, mainInfoContainer, segmentDivider, segmentTypeImage);
    }
    // For example, if companyLogo is absent, id still holds R.id.companyLogo, and getResourceName
    // returns the qualified "package:id/companyLogo" form. That name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
