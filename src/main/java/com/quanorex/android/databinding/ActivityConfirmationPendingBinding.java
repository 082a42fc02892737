/*
 * Holds typed references to three views of the activity_confirmation_pending layout under a
 * ScrollView root. inflate creates the view tree and bind fills the binding. bind succeeds only
 * when all three ids are found, and otherwise throws with the first one missing.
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
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityConfirmationPendingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomTextView bottomInfoPendingTextView;

  @NonNull
  public final SimpleCollectionView flightInfoLinesView;

  /**
   * This field is typed as CustomTextView, so bind fails with a ClassCastException if the layout
   * puts another class under this id.
   */
  @NonNull
  public final CustomTextView newBookingButton;

  /**
   * Only bind calls this, after all three lookups have returned non-null.
   */
  private ActivityConfirmationPendingBinding(@NonNull ScrollView rootView,
      @NonNull CustomTextView bottomInfoPendingTextView,
      @NonNull SimpleCollectionView flightInfoLinesView, @NonNull CustomTextView newBookingButton) {
    this.rootView = rootView;
    this.bottomInfoPendingTextView = bottomInfoPendingTextView;
    this.flightInfoLinesView = flightInfoLinesView;
    this.newBookingButton = newBookingButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmationPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmationPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout params, and any attaching is
    // done by addView.
    View root = inflater.inflate(R.layout.activity_confirmation_pending, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmationPendingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in field order. For example, if flightInfoLinesView is missing, newBookingButton
    // is never looked up and the error names flightInfoLinesView.
    missingId: {
      id = R.id.bottomInfoPendingTextView;
      CustomTextView bottomInfoPendingTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoPendingTextView == null) {
        break missingId;
      }

      id = R.id.flightInfoLinesView;
      SimpleCollectionView flightInfoLinesView = ViewBindings.findChildViewById(rootView, id);
      if (flightInfoLinesView == null) {
        break missingId;
      }

      id = R.id.newBookingButton;
      CustomTextView newBookingButton = ViewBindings.findChildViewById(rootView, id);
      if (newBookingButton == null) {
        break missingId;
      }

      // The ScrollView cast is checked last, after every child has been found.
      return new ActivityConfirmationPendingBinding((ScrollView) rootView, bottomInfoPendingTextView,
          flightInfoLinesView, newBookingButton);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
