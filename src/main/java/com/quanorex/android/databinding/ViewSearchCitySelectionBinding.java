/*
 * Holds references to the departure and arrival sections of the view_search_city_selection layout,
 * each with a container, text labels and an image, plus a switch container. The inflate overloads
 * inflate the layout without attaching it, optionally add it to the parent, and pass the root to
 * bind. bind resolves all eleven children by id in a fixed order and builds the binding only after
 * every lookup succeeds. The first missing id ends the search and is reported by name in a
 * NullPointerException.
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

public final class ViewSearchCitySelectionBinding implements ViewBinding {
  /**
   * The object passed to bind, typed as LinearLayout after the cast in bind and returned by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout arrivalCityContainer;

  @NonNull
  public final CustomTextView arrivalCityDescriptionTextView;

  @NonNull
  public final CustomTextView arrivalCityTextView;

  @NonNull
  public final CustomTextView arrivalTextView;

  @NonNull
  public final LinearLayout citySwitchView;

  @NonNull
  public final LinearLayout departureCityContainer;

  @NonNull
  public final CustomTextView departureCityDescriptionTextView;

  @NonNull
  public final CustomTextView departureCityTextView;

  @NonNull
  public final CustomTextView departureTextView;

  @NonNull
  public final ImageView planeArrival;

  @NonNull
  public final ImageView planeDeparture;

  /**
   * Private, so instances come only from bind, and every field is known to be non-null.
   */
  private ViewSearchCitySelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout arrivalCityContainer,
      @NonNull CustomTextView arrivalCityDescriptionTextView,
      @NonNull CustomTextView arrivalCityTextView, @NonNull CustomTextView arrivalTextView,
      @NonNull LinearLayout citySwitchView, @NonNull LinearLayout departureCityContainer,
      @NonNull CustomTextView departureCityDescriptionTextView,
      @NonNull CustomTextView departureCityTextView, @NonNull CustomTextView departureTextView,
      @NonNull ImageView planeArrival, @NonNull ImageView planeDeparture) {
    this.rootView = rootView;
    this.arrivalCityContainer = arrivalCityContainer;
    this.arrivalCityDescriptionTextView = arrivalCityDescriptionTextView;
    this.arrivalCityTextView = arrivalCityTextView;
    this.arrivalTextView = arrivalTextView;
    this.citySwitchView = citySwitchView;
    this.departureCityContainer = departureCityContainer;
    this.departureCityDescriptionTextView = departureCityDescriptionTextView;
    this.departureCityTextView = departureCityTextView;
    this.departureTextView = departureTextView;
    this.planeArrival = planeArrival;
    this.planeDeparture = planeDeparture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchCitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params, for callers that add the view themselves
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchCitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params while still returning the layout root. addView is called only on request, and it
    // throws if parent is null.
    View root = inflater.inflate(R.layout.view_search_city_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchCitySelectionBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named.
    int id;
    // Lookups go through the arrival fields, then citySwitchView, the departure fields and the two
    // images. If both planeArrival and planeDeparture are missing, only planeArrival is reported,
    // because its lookup comes first and the break skips the rest.
    missingId: {
      id = R.id.arrivalCityContainer;
      LinearLayout arrivalCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (arrivalCityContainer == null) {
        break missingId;
      }

      id = R.id.arrivalCityDescriptionTextView;
      CustomTextView arrivalCityDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalCityDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.arrivalCityTextView;
      CustomTextView arrivalCityTextView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalCityTextView == null) {
        break missingId;
      }

      id = R.id.arrivalTextView;
      CustomTextView arrivalTextView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTextView == null) {
        break missingId;
      }

      id = R.id.citySwitchView;
      LinearLayout citySwitchView = ViewBindings.findChildViewById(rootView, id);
      if (citySwitchView == null) {
        break missingId;
      }

      id = R.id.departureCityContainer;
      LinearLayout departureCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (departureCityContainer == null) {
        break missingId;
      }

      id = R.id.departureCityDescriptionTextView;
      CustomTextView departureCityDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (departureCityDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.departureCityTextView;
      CustomTextView departureCityTextView = ViewBindings.findChildViewById(rootView, id);
      if (departureCityTextView == null) {
        break missingId;
      }

      id = R.id.departureTextView;
      CustomTextView departureTextView = ViewBindings.findChildViewById(rootView, id);
      if (departureTextView == null) {
        break missingId;
      }

      id = R.id.planeArrival;
      ImageView planeArrival = ViewBindings.findChildViewById(rootView, id);
      if (planeArrival == null) {
        break missingId;
      }

      id = R.id.planeDeparture;
      ImageView planeDeparture = ViewBindings.findChildViewById(rootView, id);
      if (planeDeparture == null) {
        break missingId;
      }

      // Reached only when all eleven lookups are non-null. The root must be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ViewSearchCitySelectionBinding((LinearLayout) rootView, arrivalCityContainer,
          arrivalCityDescriptionTextView, arrivalCityTextView, arrivalTextView, citySwitchView,
          departureCityContainer, departureCityDescriptionTextView, departureCityTextView,
          departureTextView, planeArrival, planeDeparture);
    }
    // id holds the resource id of the lookup that broke out of the block. Resolving it gives a
    // readable name such as the package-qualified id entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
