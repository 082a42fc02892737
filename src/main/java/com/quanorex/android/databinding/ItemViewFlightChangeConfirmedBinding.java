/*
 * Binds the item_view_flight_change_confirmed layout: bind finds its three required children once
 * and keeps them in final fields. Both inflate overloads lead into bind, which either returns the
 * complete binding or throws NullPointerException for the first id that is not present. getRoot
 * returns the LinearLayout root that bind was given.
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
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewFlightChangeConfirmedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acceptedChanges;

  @NonNull
  public final TextView flightDate;

  @NonNull
  public final CustomTextView flightOriginDestination;

  private ItemViewFlightChangeConfirmedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acceptedChanges, @NonNull TextView flightDate,
      @NonNull CustomTextView flightOriginDestination) {
    this.rootView = rootView;
    this.acceptedChanges = acceptedChanges;
    this.flightDate = flightDate;
    this.flightOriginDestination = flightOriginDestination;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFlightChangeConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, and returns a binding whose root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFlightChangeConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_flight_change_confirmed, parent, false);
    // Adding the view here, after inflating, keeps root as the layout's own root. If
    // attachToParent is true and parent is null, this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFlightChangeConfirmedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // If acceptedChanges is absent, neither later id is searched, and the message names
      // acceptedChanges.
      id = R.id.acceptedChanges;
      TextView acceptedChanges = ViewBindings.findChildViewById(rootView, id);
      if (acceptedChanges == null) {
        break missingId;
      }

      id = R.id.flightDate;
      TextView flightDate = ViewBindings.findChildViewById(rootView, id);
      if (flightDate == null) {
        break missingId;
      }

      id = R.id.flightOriginDestination;
      CustomTextView flightOriginDestination = ViewBindings.findChildViewById(rootView, id);
      if (flightOriginDestination == null) {
        break missingId;
      }

      // This line is reached only after all three lookups succeed, and it throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemViewFlightChangeConfirmedBinding((LinearLayout) rootView, acceptedChanges,
          flightDate, flightOriginDestination);
    }
    // For example, an absent flightDate yields message text ending in id/flightDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
