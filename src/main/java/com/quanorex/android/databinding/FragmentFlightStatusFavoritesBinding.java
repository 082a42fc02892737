/*
 * Wraps the view tree of layout fragment_flight_status_favorites, whose root must be a ScrollView,
 * and exposes its LinearLayout placeholder container and its RecyclerView as final fields. Both
 * inflate overloads end in bind. bind resolves every required child by id before the private
 * constructor runs, so a binding either holds all of its views or is never created.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;

public final class FragmentFlightStatusFavoritesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout flightStatusFavoritesPlaceholderContainer;

  @NonNull
  public final RecyclerView rvFlightStatusFavoritesList;

  /**
   * Only bind calls this constructor, and only after both children have been found, so each final
   * field is set once and is never null.
   */
  private FragmentFlightStatusFavoritesBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout flightStatusFavoritesPlaceholderContainer,
      @NonNull RecyclerView rvFlightStatusFavoritesList) {
    this.rootView = rootView;
    this.flightStatusFavoritesPlaceholderContainer = flightStatusFavoritesPlaceholderContainer;
    this.rvFlightStatusFavoritesList = rvFlightStatusFavoritesList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightStatusFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlightStatusFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the layout's own root rather than
    // parent, which is the view bind needs. When parent is given, it still supplies the root's
    // layout params. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_flight_status_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlightStatusFavoritesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.flightStatusFavoritesPlaceholderContainer;
      LinearLayout flightStatusFavoritesPlaceholderContainer = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusFavoritesPlaceholderContainer == null) {
        break missingId;
      }

      id = R.id.rvFlightStatusFavoritesList;
      RecyclerView rvFlightStatusFavoritesList = ViewBindings.findChildViewById(rootView, id);
      if (rvFlightStatusFavoritesList == null) {
        break missingId;
      }

      // Reaching here means both lookups succeeded; the cast throws ClassCastException if rootView
      // is not a ScrollView.
      return new FragmentFlightStatusFavoritesBinding((ScrollView) rootView,
          flightStatusFavoritesPlaceholderContainer, rvFlightStatusFavoritesList);
    }
    // getResourceName gives the package:type/entry form, so a layout lacking only the list yields
    // a message ending in id/rvFlightStatusFavoritesList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
