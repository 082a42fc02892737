/*
 * Gives typed access to the R.layout.activity_slice_details views under a ScrollView root. inflate
 * builds the tree and calls bind. bind requires composeViewStopOver and mmbSegmentList by ID and
 * throws NullPointerException naming the first one missing.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivitySliceDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ComposeView composeViewStopOver;

  @NonNull
  public final SimpleCollectionView mmbSegmentList;

  /**
   * Called only from bind, with references already checked for null.
   */
  private ActivitySliceDetailsBinding(@NonNull ScrollView rootView,
      @NonNull ComposeView composeViewStopOver, @NonNull SimpleCollectionView mmbSegmentList) {
    this.rootView = rootView;
    this.composeViewStopOver = composeViewStopOver;
    this.mmbSegmentList = mmbSegmentList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySliceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySliceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; attaching is done by addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_slice_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySliceDetailsBinding bind(@NonNull View rootView) {
    int id;
    // composeViewStopOver is checked first, so when both views are absent the message names it.
    missingId: {
      id = R.id.composeViewStopOver;
      ComposeView composeViewStopOver = ViewBindings.findChildViewById(rootView, id);
      if (composeViewStopOver == null) {
        break missingId;
      }

      id = R.id.mmbSegmentList;
      SimpleCollectionView mmbSegmentList = ViewBindings.findChildViewById(rootView, id);
      if (mmbSegmentList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new ActivitySliceDetailsBinding((ScrollView) rootView, composeViewStopOver,
          mmbSegmentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a mismatched layout fails at the inflate or bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
