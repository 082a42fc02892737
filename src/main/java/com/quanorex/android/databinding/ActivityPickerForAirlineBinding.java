/*
 * Binds the activity_picker_for_airline layout, a LinearLayout root that must contain an
 * ImpCollectionView with the pickerForAirlineCollectionView id. inflate creates the tree and
 * passes it to bind, which either returns a binding that holds the root and that view or throws
 * when the view is absent.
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

public final class ActivityPickerForAirlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final ImpCollectionView pickerForAirlineCollectionView;

  private ActivityPickerForAirlineBinding(@NonNull LinearLayout rootView,
      @Nullable ImpCollectionView pickerForAirlineCollectionView) {
    this.rootView = rootView;
    this.pickerForAirlineCollectionView = pickerForAirlineCollectionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickerForAirlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickerForAirlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the inflated root rather than the parent,
    // which bind needs; the branch below attaches it when the caller asks.
    View root = inflater.inflate(R.layout.activity_picker_for_airline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickerForAirlineBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the error path with the id it failed on; the
    // success path returns from inside the block, so only a break reaches the lines after it.
    missingId: {
      ImpCollectionView pickerForAirlineCollectionView = ViewBindings.findChildViewById(rootView, R.id.pickerForAirlineCollectionView);
      if (pickerForAirlineCollectionView == null) {
        id = R.id.pickerForAirlineCollectionView;
        break missingId;
      }
      return new ActivityPickerForAirlineBinding((LinearLayout) rootView, pickerForAirlineCollectionView);
    }
    // The numeric id becomes its full resource name in package:type/entry form, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
