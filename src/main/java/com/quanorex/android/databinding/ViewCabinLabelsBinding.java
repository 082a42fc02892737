/*
 * Gives typed access to the cabin labels layout: a plain buffer view and the collection view that
 * holds the labels. inflate creates the layout under an optional parent and passes the root to
 * bind. bind can also be called on any existing root. Either way each child is resolved once, and
 * the exception names the first child that is absent.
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
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ViewCabinLabelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bufferView;

  @NonNull
  public final SimpleCollectionView cabinLabelsCollectionView;

  private ViewCabinLabelsBinding(@NonNull LinearLayout rootView, @NonNull View bufferView,
      @NonNull SimpleCollectionView cabinLabelsCollectionView) {
    this.rootView = rootView;
    this.bufferView = bufferView;
    this.cabinLabelsCollectionView = cabinLabelsCollectionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCabinLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCabinLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than by the inflater. A true value
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_cabin_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCabinLabelsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in a fixed order: bufferView, then cabinLabelsCollectionView. If both are
    // absent, only bufferView is reported, because the break comes before the second lookup runs.
    missingId: {
      id = R.id.bufferView;
      View bufferView = ViewBindings.findChildViewById(rootView, id);
      if (bufferView == null) {
        break missingId;
      }

      id = R.id.cabinLabelsCollectionView;
      SimpleCollectionView cabinLabelsCollectionView = ViewBindings.findChildViewById(rootView, id);
      if (cabinLabelsCollectionView == null) {
        break missingId;
      }

      // Only a LinearLayout root gets this far without a ClassCastException.
      return new ViewCabinLabelsBinding((LinearLayout) rootView, bufferView,
          cabinLabelsCollectionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
