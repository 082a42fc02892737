/*
 * Binds the activity_onhold_slice_info layout, a ScrollView root with one required child,
 * onHoldSliceInfoList, exposed as a public field. inflate builds the tree, and bind checks for
 * that child, throwing NullPointerException with its resource name when it is absent.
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

public final class ActivityOnholdSliceInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SimpleCollectionView onHoldSliceInfoList;

  /**
   * Private, so instances come only from bind with a non-null list view.
   */
  private ActivityOnholdSliceInfoBinding(@NonNull ScrollView rootView,
      @NonNull SimpleCollectionView onHoldSliceInfoList) {
    this.rootView = rootView;
    this.onHoldSliceInfoList = onHoldSliceInfoList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnholdSliceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnholdSliceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the ScrollView root is returned rather than parent; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_onhold_slice_info, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnholdSliceInfoBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block, so the id constant is used inline in both the lookup
    // and the message.
    SimpleCollectionView onHoldSliceInfoList = ViewBindings.findChildViewById(rootView, R.id.onHoldSliceInfoList);
    if (onHoldSliceInfoList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.onHoldSliceInfoList);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ScrollView, or this cast throws ClassCastException.
    return new ActivityOnholdSliceInfoBinding((ScrollView) rootView, onHoldSliceInfoList);
  }
}
