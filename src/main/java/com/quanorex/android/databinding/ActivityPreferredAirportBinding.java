/*
 * Binds the activity_preferred_airport layout, a ScrollView root with a SimpleCollectionView, a
 * Button, an EditText and a FrameLayout. inflate creates the tree and calls bind, which looks up
 * the four children by id in a fixed order. It throws a NullPointerException naming the first
 * missing id. Otherwise it passes them with the root to the private constructor, so every public
 * field is non-null.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityPreferredAirportBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as SimpleCollectionView rather than the ImpCollectionView used elsewhere, so its id must
   * point to that class in this layout.
   */
  @NonNull
  public final SimpleCollectionView beneficiariesCollection;

  @NonNull
  public final Button clearSearchButton;

  @NonNull
  public final EditText searchInput;

  /**
   * searchView is a FrameLayout, not a SearchView widget; the text entry is searchInput.
   */
  @NonNull
  public final FrameLayout searchView;

  /**
   * Parameters come in the same order as bind's lookups; the two widget-typed pairs would not
   * catch a swap of, say, searchView and beneficiariesCollection only because their types differ.
   */
  private ActivityPreferredAirportBinding(@NonNull ScrollView rootView,
      @NonNull SimpleCollectionView beneficiariesCollection, @NonNull Button clearSearchButton,
      @NonNull EditText searchInput, @NonNull FrameLayout searchView) {
    this.rootView = rootView;
    this.beneficiariesCollection = beneficiariesCollection;
    this.clearSearchButton = clearSearchButton;
    this.searchInput = searchInput;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferredAirportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferredAirportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot false keeps the returned view the
    // ScrollView root that bind expects.
    View root = inflater.inflate(R.layout.activity_preferred_airport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferredAirportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss: with both searchInput and searchView absent, only
    // searchInput's id is reported.
    missingId: {
      SimpleCollectionView beneficiariesCollection = ViewBindings.findChildViewById(rootView, R.id.beneficiariesCollection);
      if (beneficiariesCollection == null) {
        id = R.id.beneficiariesCollection;
        break missingId;
      }
      Button clearSearchButton = ViewBindings.findChildViewById(rootView, R.id.clearSearchButton);
      if (clearSearchButton == null) {
        id = R.id.clearSearchButton;
        break missingId;
      }
      EditText searchInput = ViewBindings.findChildViewById(rootView, R.id.searchInput);
      if (searchInput == null) {
        id = R.id.searchInput;
        break missingId;
      }
      FrameLayout searchView = ViewBindings.findChildViewById(rootView, R.id.searchView);
      if (searchView == null) {
        id = R.id.searchView;
        break missingId;
      }
      // Reached only when all four lookups succeeded; the cast needs the layout root to be a
      // ScrollView.
      return new ActivityPreferredAirportBinding((ScrollView) rootView, beneficiariesCollection,
          clearSearchButton, searchInput, searchView);
    }
    // Only a break reaches this line, so id holds the first missing view's id, turned into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
