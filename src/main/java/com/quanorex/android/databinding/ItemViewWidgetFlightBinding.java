/*
 * Binds the item_view_widget_flight layout, a LinearLayout row holding text views for a date, a
 * locator, and the departure and destination city and code. inflate builds the tree and hands its
 * root to bind. bind looks up the six text views by ID and also exposes the root a second time as
 * widgetUpcomingListItem. A binding is returned only when every looked-up view exists; the first
 * missing one ends bind with a NullPointerException naming its ID.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;

public final class ItemViewWidgetFlightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView widgetUpcomingDate;

  @NonNull
  public final TextView widgetUpcomingDepartureCity;

  @NonNull
  public final TextView widgetUpcomingDepartureCode;

  @NonNull
  public final TextView widgetUpcomingDestinationCity;

  @NonNull
  public final TextView widgetUpcomingDestinationCode;

  /**
   * Holds the same object as rootView, so getRoot() and this field give the same view.
   */
  @NonNull
  public final LinearLayout widgetUpcomingListItem;

  @NonNull
  public final TextView widgetUpcomingLocator;

  private ItemViewWidgetFlightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView widgetUpcomingDate, @NonNull TextView widgetUpcomingDepartureCity,
      @NonNull TextView widgetUpcomingDepartureCode,
      @NonNull TextView widgetUpcomingDestinationCity,
      @NonNull TextView widgetUpcomingDestinationCode,
      @NonNull LinearLayout widgetUpcomingListItem, @NonNull TextView widgetUpcomingLocator) {
    this.rootView = rootView;
    this.widgetUpcomingDate = widgetUpcomingDate;
    this.widgetUpcomingDepartureCity = widgetUpcomingDepartureCity;
    this.widgetUpcomingDepartureCode = widgetUpcomingDepartureCode;
    this.widgetUpcomingDestinationCity = widgetUpcomingDestinationCity;
    this.widgetUpcomingDestinationCode = widgetUpcomingDestinationCode;
    this.widgetUpcomingListItem = widgetUpcomingListItem;
    this.widgetUpcomingLocator = widgetUpcomingLocator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewWidgetFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewWidgetFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and false makes it return the inflated
    // root; attaching happens below and throws NullPointerException if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_widget_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewWidgetFlightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so it can be reported.
    int id;
    missingId: {
      // Lookups run in constructor-argument order; e.g. with the date and both departure views
      // present but widgetUpcomingDestinationCity absent, id stops at
      // R.id.widgetUpcomingDestinationCity and later views are never searched.
      id = R.id.widgetUpcomingDate;
      TextView widgetUpcomingDate = ViewBindings.findChildViewById(rootView, id);
      if (widgetUpcomingDate == null) {
        break missingId;
      }

      id = R.id.widgetUpcomingDepartureCity;
      TextView widgetUpcomingDepartureCity = ViewBindings.findChildViewById(rootView, id);
      if (widgetUpcomingDepartureCity == null) {
        break missingId;
      }

      id = R.id.widgetUpcomingDepartureCode;
      TextView widgetUpcomingDepartureCode = ViewBindings.findChildViewById(rootView, id);
      if (widgetUpcomingDepartureCode == null) {
        break missingId;
      }

      id = R.id.widgetUpcomingDestinationCity;
      TextView widgetUpcomingDestinationCity = ViewBindings.findChildViewById(rootView, id);
      if (widgetUpcomingDestinationCity == null) {
        break missingId;
      }

      id = R.id.widgetUpcomingDestinationCode;
      TextView widgetUpcomingDestinationCode = ViewBindings.findChildViewById(rootView, id);
      if (widgetUpcomingDestinationCode == null) {
        break missingId;
      }

      // The list item is the root view itself.
      LinearLayout widgetUpcomingListItem = (LinearLayout) rootView;

      // The list-item step does no lookup and leaves id unchanged, so id still holds
      // R.id.widgetUpcomingDestinationCode until this line replaces it, and a missing locator is
      // reported under its own ID.
      id = R.id.widgetUpcomingLocator;
      TextView widgetUpcomingLocator = ViewBindings.findChildViewById(rootView, id);
      if (widgetUpcomingLocator == null) {
        break missingId;
      }

      // rootView is cast twice, but the earlier cast for widgetUpcomingListItem already throws
      // ClassCastException for a non-LinearLayout root, so this cast cannot fail.
      return new ItemViewWidgetFlightBinding((LinearLayout) rootView, widgetUpcomingDate,
          widgetUpcomingDepartureCity, widgetUpcomingDepartureCode, widgetUpcomingDestinationCity,
          widgetUpcomingDestinationCode, widgetUpcomingListItem, widgetUpcomingLocator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
