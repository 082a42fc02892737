/*
 * Binds the activity_picker_for_airport layout: a LinearLayout root holding an ImpCollectionView
 * with the pickerForAirportCollectionView id. Either inflate path ends in bind, which looks the
 * collection view up under the root and returns a binding, or throws a NullPointerException naming
 * the id when the lookup finds nothing.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.collection.ImpCollectionView;

public final class ActivityPickerForAirportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final ImpCollectionView pickerForAirportCollectionView;

  private ActivityPickerForAirportBinding(@NonNull LinearLayout rootView,
      @Nullable ImpCollectionView pickerForAirportCollectionView) {
    this.rootView = rootView;
    this.pickerForAirportCollectionView = pickerForAirportCollectionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickerForAirportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickerForAirportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching keeps the returned view equal to the layout
    // root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_picker_for_airport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickerForAirportBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, id records which view failed and the break skips construction.
    missingId: {
      ImpCollectionView pickerForAirportCollectionView = ViewBindings.findChildViewById(rootView, R.id.pickerForAirportCollectionView);
      if (pickerForAirportCollectionView == null) {
        id = R.id.pickerForAirportCollectionView;
        break missingId;
      }
      // The cast fails if the layout's root is not a LinearLayout, even when the collection view
      // was found.
      return new ActivityPickerForAirportBinding((LinearLayout) rootView, pickerForAirportCollectionView);
    }
    // This line runs only after a break, so id is always set here; the resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
