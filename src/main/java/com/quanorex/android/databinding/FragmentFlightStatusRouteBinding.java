/*
 * Binds layout fragment_flight_status_route, a ScrollView root, to one CustomTextButton and four
 * PickerTextField fields. inflate produces the root and hands it to bind. bind looks up the five
 * children in alphabetical order of their field names, which need not match their order on screen.
 * It builds the binding only when every child is present; otherwise it throws, naming the first
 * absent id.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomTextButton;

public final class FragmentFlightStatusRouteBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomTextButton flightStatusRouteButtonSearch;

  @NonNull
  public final PickerTextField flightStatusRoutePickerArrival;

  @NonNull
  public final PickerTextField flightStatusRoutePickerCompany;

  @NonNull
  public final PickerTextField flightStatusRoutePickerDate;

  @NonNull
  public final PickerTextField flightStatusRoutePickerDeparture;

  /**
   * Parameter order matches the lookup order in bind. Four parameters share the type
   * PickerTextField, so swapping two arguments would still compile but would attach a picker to
   * the wrong field.
   */
  private FragmentFlightStatusRouteBinding(@NonNull ScrollView rootView,
      @NonNull CustomTextButton flightStatusRouteButtonSearch,
      @NonNull PickerTextField flightStatusRoutePickerArrival,
      @NonNull PickerTextField flightStatusRoutePickerCompany,
      @NonNull PickerTextField flightStatusRoutePickerDate,
      @NonNull PickerTextField flightStatusRoutePickerDeparture) {
    this.rootView = rootView;
    this.flightStatusRouteButtonSearch = flightStatusRouteButtonSearch;
    this.flightStatusRoutePickerArrival = flightStatusRoutePickerArrival;
    this.flightStatusRoutePickerCompany = flightStatusRoutePickerCompany;
    this.flightStatusRoutePickerDate = flightStatusRoutePickerDate;
    this.flightStatusRoutePickerDeparture = flightStatusRoutePickerDeparture;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightStatusRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlightStatusRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent serves only to build layout params for the root; attaching is done separately so
    // that the root, not parent, reaches bind. A true attachToParent needs a non-null parent, or
    // addView fails.
    View root = inflater.inflate(R.layout.fragment_flight_status_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlightStatusRouteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The button is checked first, so when both the button and a picker are missing, the message
      // names the button.
      id = R.id.flightStatusRouteButtonSearch;
      CustomTextButton flightStatusRouteButtonSearch = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusRouteButtonSearch == null) {
        break missingId;
      }

      id = R.id.flightStatusRoutePickerArrival;
      PickerTextField flightStatusRoutePickerArrival = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusRoutePickerArrival == null) {
        break missingId;
      }

      id = R.id.flightStatusRoutePickerCompany;
      PickerTextField flightStatusRoutePickerCompany = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusRoutePickerCompany == null) {
        break missingId;
      }

      id = R.id.flightStatusRoutePickerDate;
      PickerTextField flightStatusRoutePickerDate = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusRoutePickerDate == null) {
        break missingId;
      }

      // The departure picker is checked last, after arrival, company and date, so it is reported
      // as missing only when those three exist.
      id = R.id.flightStatusRoutePickerDeparture;
      PickerTextField flightStatusRoutePickerDeparture = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusRoutePickerDeparture == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated or supplied view is not a
      // ScrollView.
      return new FragmentFlightStatusRouteBinding((ScrollView) rootView,
          flightStatusRouteButtonSearch, flightStatusRoutePickerArrival,
          flightStatusRoutePickerCompany, flightStatusRoutePickerDate,
          flightStatusRoutePickerDeparture);
    }
    // Example: with every picker present but the button absent, id still holds
    // flightStatusRouteButtonSearch, and the message ends in id/flightStatusRouteButtonSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
