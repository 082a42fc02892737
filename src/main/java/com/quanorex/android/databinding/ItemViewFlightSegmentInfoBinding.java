/*
 * Holds typed references to the children of the item_view_flight_segment_info layout so a caller
 * can fill in a flight segment row without looking up ids again. A caller either uses an inflate
 * overload, which ends in bind, or passes an already inflated root straight to bind. bind looks up
 * twenty-one children one at a time under that root, casts the root to LinearLayout and passes
 * everything to the private constructor. If any child is absent, it throws instead of returning a
 * partly filled binding. A binding cannot be changed after it is built, and bindings share no
 * state with each other.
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

public final class ItemViewFlightSegmentInfoBinding implements ViewBinding {
  /**
   * Every public field below is non-null for the life of the binding, because bind calls the
   * constructor only after each lookup has returned a view. Each declared type must match the view
   * class in the layout, or the assignment in bind fails with a ClassCastException.
   */
  public final @NonNull CustomTextView aircraftNameView;

  public final @NonNull LinearLayout airportArrival;

  public final @NonNull LinearLayout arrival;

  public final @NonNull ImageView arrivalAirportCircle;

  public final @NonNull CustomTextView arrivalAirportCityView;

  public final @NonNull CustomTextView arrivalAirportCodeView;

  public final @NonNull CustomTextView arrivalAirportView;

  public final @NonNull CustomTextView arrivalTerminalName;

  public final @NonNull CustomTextView arrivalTimeView;

  public final @NonNull LinearLayout departureAirport;

  public final @NonNull ImageView departureAirportCircle;

  public final @NonNull CustomTextView departureAirportCityView;

  public final @NonNull CustomTextView departureAirportCodeView;

  public final @NonNull CustomTextView departureAirportView;

  public final @NonNull CustomTextView departureTerminalName;

  public final @NonNull CustomTextView departureTimeView;

  public final @NonNull CustomTextView durationLabelView;

  public final @NonNull CustomTextView flightNumberView;

  public final @NonNull CustomTextView operatedByLabelView;

  public final @NonNull View stepoverLine;

  public final @NonNull CustomTextView warningText;

  /**
   * This is the view getRoot returns: the same object that was passed to bind, cast there to
   * LinearLayout.
   */
  private final @NonNull LinearLayout rootView;

  /**
   * The constructor is private, so every instance comes from bind, which has already found all the
   * arguments; the constructor only stores the references and checks nothing.
   */
  private ItemViewFlightSegmentInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView aircraftNameView, @NonNull LinearLayout airportArrival,
      @NonNull LinearLayout arrival, @NonNull ImageView arrivalAirportCircle,
      @NonNull CustomTextView arrivalAirportCityView, @NonNull CustomTextView arrivalAirportCodeView,
      @NonNull CustomTextView arrivalAirportView, @NonNull CustomTextView arrivalTerminalName,
      @NonNull CustomTextView arrivalTimeView, @NonNull LinearLayout departureAirport,
      @NonNull ImageView departureAirportCircle,
      @NonNull CustomTextView departureAirportCityView,
      @NonNull CustomTextView departureAirportCodeView,
      @NonNull CustomTextView departureAirportView,
      @NonNull CustomTextView departureTerminalName, @NonNull CustomTextView departureTimeView,
      @NonNull CustomTextView durationLabelView, @NonNull CustomTextView flightNumberView,
      @NonNull CustomTextView operatedByLabelView, @NonNull View stepoverLine,
      @NonNull CustomTextView warningText) {
    this.rootView = rootView;
    this.aircraftNameView = aircraftNameView;
    this.airportArrival = airportArrival;
    this.arrival = arrival;
    this.arrivalAirportCircle = arrivalAirportCircle;
    this.arrivalAirportCityView = arrivalAirportCityView;
    this.arrivalAirportCodeView = arrivalAirportCodeView;
    this.arrivalAirportView = arrivalAirportView;
    this.arrivalTerminalName = arrivalTerminalName;
    this.arrivalTimeView = arrivalTimeView;
    this.departureAirport = departureAirport;
    this.departureAirportCircle = departureAirportCircle;
    this.departureAirportCityView = departureAirportCityView;
    this.departureAirportCodeView = departureAirportCodeView;
    this.departureAirportView = departureAirportView;
    this.departureTerminalName = departureTerminalName;
    this.departureTimeView = departureTimeView;
    this.durationLabelView = durationLabelView;
    this.flightNumberView = flightNumberView;
    this.operatedByLabelView = operatedByLabelView;
    this.stepoverLine = stepoverLine;
    this.warningText = warningText;
  }

  /**
   * The return type is narrowed from ViewBinding's View to LinearLayout, so callers can use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attachment, the root gets no layout params from a container, and the
   * caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ItemViewFlightSegmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static ItemViewFlightSegmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so LayoutInflater returns the layout's own root instead of
    // parent; a given parent still supplies the layout params for that root. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_view_flight_segment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing, the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * bind accepts any root inflated from this layout, including one inflated elsewhere. The root
   * must be a LinearLayout, and every listed child must be found beneath it.
   */
  @NonNull
  public static ItemViewFlightSegmentInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // break missingId leaves this block and skips the return, so control goes to the throw below
    // while id still holds the value set just before the failed lookup. Example: if the first five
    // lookups succeed and the one for arrivalAirportCodeView returns null, id is
    // R.id.arrivalAirportCodeView when the block is left.
    missingId: {
      id = R.id.aircraftNameView;
      // findChildViewById searches the views beneath rootView, and its result is cast to the
      // declared local type; null means no view with that id was found.
      CustomTextView aircraftNameView = ViewBindings.findChildViewById(rootView, id);
      if (aircraftNameView == null) {
        break missingId;
      }

      id = R.id.airportArrival;
      LinearLayout airportArrival = ViewBindings.findChildViewById(rootView, id);
      if (airportArrival == null) {
        break missingId;
      }

      id = R.id.arrival;
      LinearLayout arrival = ViewBindings.findChildViewById(rootView, id);
      if (arrival == null) {
        break missingId;
      }

      id = R.id.arrivalAirportCircle;
      ImageView arrivalAirportCircle = ViewBindings.findChildViewById(rootView, id);
      if (arrivalAirportCircle == null) {
        break missingId;
      }

      id = R.id.arrivalAirportCityView;
      CustomTextView arrivalAirportCityView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalAirportCityView == null) {
        break missingId;
      }

      id = R.id.arrivalAirportCodeView;
      CustomTextView arrivalAirportCodeView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalAirportCodeView == null) {
        break missingId;
      }

      id = R.id.arrivalAirportView;
      CustomTextView arrivalAirportView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalAirportView == null) {
        break missingId;
      }

      id = R.id.arrivalTerminalName;
      CustomTextView arrivalTerminalName = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTerminalName == null) {
        break missingId;
      }

      id = R.id.arrivalTimeView;
      CustomTextView arrivalTimeView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimeView == null) {
        break missingId;
      }

      id = R.id.departureAirport;
      LinearLayout departureAirport = ViewBindings.findChildViewById(rootView, id);
      if (departureAirport == null) {
        break missingId;
      }

      id = R.id.departureAirportCircle;
      ImageView departureAirportCircle = ViewBindings.findChildViewById(rootView, id);
      if (departureAirportCircle == null) {
        break missingId;
      }

      id = R.id.departureAirportCityView;
      CustomTextView departureAirportCityView = ViewBindings.findChildViewById(rootView, id);
      if (departureAirportCityView == null) {
        break missingId;
      }

      id = R.id.departureAirportCodeView;
      CustomTextView departureAirportCodeView = ViewBindings.findChildViewById(rootView, id);
      if (departureAirportCodeView == null) {
        break missingId;
      }

      id = R.id.departureAirportView;
      CustomTextView departureAirportView = ViewBindings.findChildViewById(rootView, id);
      if (departureAirportView == null) {
        break missingId;
      }

      id = R.id.departureTerminalName;
      CustomTextView departureTerminalName = ViewBindings.findChildViewById(rootView, id);
      if (departureTerminalName == null) {
        break missingId;
      }

      id = R.id.departureTimeView;
      CustomTextView departureTimeView = ViewBindings.findChildViewById(rootView, id);
      if (departureTimeView == null) {
        break missingId;
      }

      id = R.id.durationLabelView;
      CustomTextView durationLabelView = ViewBindings.findChildViewById(rootView, id);
      if (durationLabelView == null) {
        break missingId;
      }

      id = R.id.flightNumberView;
      CustomTextView flightNumberView = ViewBindings.findChildViewById(rootView, id);
      if (flightNumberView == null) {
        break missingId;
      }

      id = R.id.operatedByLabelView;
      CustomTextView operatedByLabelView = ViewBindings.findChildViewById(rootView, id);
      if (operatedByLabelView == null) {
        break missingId;
      }

      id = R.id.stepoverLine;
      // Declared as plain View, so any view class with this id passes the lookup.
      View stepoverLine = ViewBindings.findChildViewById(rootView, id);
      if (stepoverLine == null) {
        break missingId;
      }

      id = R.id.warningText;
      CustomTextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast also requires the root itself
      // to be a LinearLayout, which none of the lookups above checks, so another root type throws
      // a ClassCastException here.
      return new ItemViewFlightSegmentInfoBinding((LinearLayout) rootView, aircraftNameView,
          airportArrival, arrival, arrivalAirportCircle, arrivalAirportCityView,
          arrivalAirportCodeView, arrivalAirportView, arrivalTerminalName, arrivalTimeView,
          departureAirport, departureAirportCircle, departureAirportCityView, departureAirportCodeView,
          departureAirportView, departureTerminalName, departureTimeView, durationLabelView,
          flightNumberView, operatedByLabelView, stepoverLine, warningText);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; for
    // example, the name ends in id/warningText when only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the first missing view are never run, so the message always names exactly one
    // id, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
