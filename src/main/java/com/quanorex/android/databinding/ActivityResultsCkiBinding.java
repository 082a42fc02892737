/*
 * Holds typed references to two SimpleCollectionView lists, one for passengers and one for
 * segments, in the activity_results_cki layout, whose root is a ScrollView. inflate inflates
 * detached, optionally adds the root to a parent, then calls bind. bind requires both lists and
 * throws, naming the first missing id.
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
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityResultsCkiBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SimpleCollectionView airShuttlePassengerList;

  @NonNull
  public final SimpleCollectionView airShuttleSegmentList;

  private ActivityResultsCkiBinding(@NonNull ScrollView rootView,
      @NonNull SimpleCollectionView airShuttlePassengerList,
      @NonNull SimpleCollectionView airShuttleSegmentList) {
    this.rootView = rootView;
    this.airShuttlePassengerList = airShuttlePassengerList;
    this.airShuttleSegmentList = airShuttleSegmentList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultsCkiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultsCkiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, bind sees the tree before addView runs; a true attachToParent
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_results_cki, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultsCkiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // airShuttlePassengerList is checked first, so when both lists are absent the message names
    // only that one.
    missingId: {
      id = R.id.airShuttlePassengerList;
      SimpleCollectionView airShuttlePassengerList = ViewBindings.findChildViewById(rootView, id);
      if (airShuttlePassengerList == null) {
        break missingId;
      }

      id = R.id.airShuttleSegmentList;
      SimpleCollectionView airShuttleSegmentList = ViewBindings.findChildViewById(rootView, id);
      if (airShuttleSegmentList == null) {
        break missingId;
      }

      // Cast to ScrollView, the layout's root type; any other root type throws ClassCastException.
      return new ActivityResultsCkiBinding((ScrollView) rootView, airShuttlePassengerList,
          airShuttleSegmentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
