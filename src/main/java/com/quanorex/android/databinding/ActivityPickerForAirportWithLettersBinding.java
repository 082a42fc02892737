/*
 * Binds the activity_picker_for_airport_with_letters layout: a ConstraintLayout root with a
 * LinearLayoutCompat (letrasNavigator), an ImpCollectionView and a SearchView. inflate creates the
 * tree and calls bind, which finds the three views one after another under the root. It returns a
 * binding only when all three exist. Otherwise it throws a NullPointerException naming the first
 * id that could not be found.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.collection.ImpCollectionView;

public final class ActivityPickerForAirportWithLettersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final LinearLayoutCompat letrasNavigator;

  @Nullable
  public final ImpCollectionView pickerForAirportCollectionView;

  @Nullable
  public final SearchView search;

  private ActivityPickerForAirportWithLettersBinding(@NonNull ConstraintLayout rootView,
      @Nullable LinearLayoutCompat letrasNavigator,
      @Nullable ImpCollectionView pickerForAirportCollectionView, @Nullable SearchView search) {
    this.rootView = rootView;
    this.letrasNavigator = letrasNavigator;
    this.pickerForAirportCollectionView = pickerForAirportCollectionView;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickerForAirportWithLettersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickerForAirportWithLettersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root itself is returned; attaching, when requested,
    // is done afterwards by addView.
    View root = inflater.inflate(R.layout.activity_picker_for_airport_with_letters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickerForAirportWithLettersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order and stop at the first miss: if both letrasNavigator and
    // search are absent, only letrasNavigator's id is reported, and later views are not looked up.
    missingId: {
      LinearLayoutCompat letrasNavigator = ViewBindings.findChildViewById(rootView, R.id.letrasNavigator);
      if (letrasNavigator == null) {
        id = R.id.letrasNavigator;
        break missingId;
      }
      ImpCollectionView pickerForAirportCollectionView = ViewBindings.findChildViewById(rootView, R.id.pickerForAirportCollectionView);
      if (pickerForAirportCollectionView == null) {
        id = R.id.pickerForAirportCollectionView;
        break missingId;
      }
      // This is the AndroidX SearchView, so a framework SearchView in the layout under this id
      // would not match the declared type.
      SearchView search = ViewBindings.findChildViewById(rootView, R.id.search);
      if (search == null) {
        id = R.id.search;
        break missingId;
      }
      // All three views were found non-null to get here, yet the fields stay annotated @Nullable;
      // the root cast needs a ConstraintLayout.
      return new ActivityPickerForAirportWithLettersBinding((ConstraintLayout) rootView,
          letrasNavigator, pickerForAirportCollectionView, search);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
