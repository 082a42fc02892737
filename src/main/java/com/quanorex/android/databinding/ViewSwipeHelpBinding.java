/*
 * Binds the view_swipe_help layout. inflate inflates it, optionally attaches it to a parent, and
 * calls bind, which finds the shimmer container, image and label under the root by id. The label
 * container is not looked up: it is the root LinearLayout itself, so swipeHelpLabelContainer and
 * getRoot() return the same object.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewSwipeHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final ImageView swipeHelpImage;

  @NonNull
  public final CustomTextView swipeHelpLabel;

  /**
   * Same object as rootView, so layout changes made through this field apply to the whole inflated
   * root.
   */
  @NonNull
  public final LinearLayout swipeHelpLabelContainer;

  private ViewSwipeHelpBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout shimmerContainer, @NonNull ImageView swipeHelpImage,
      @NonNull CustomTextView swipeHelpLabel, @NonNull LinearLayout swipeHelpLabelContainer) {
    this.rootView = rootView;
    this.shimmerContainer = shimmerContainer;
    this.swipeHelpImage = swipeHelpImage;
    this.swipeHelpLabel = swipeHelpLabel;
    this.swipeHelpLabelContainer = swipeHelpLabelContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwipeHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwipeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it just below, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_swipe_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwipeHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only three ids are checked here; a null at any of them exits with id naming that view, e.g.
    // a missing swipeHelpLabel produces a message ending in its resource name.
    missingId: {
      id = R.id.shimmerContainer;
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.swipeHelpImage;
      ImageView swipeHelpImage = ViewBindings.findChildViewById(rootView, id);
      if (swipeHelpImage == null) {
        break missingId;
      }

      id = R.id.swipeHelpLabel;
      CustomTextView swipeHelpLabel = ViewBindings.findChildViewById(rootView, id);
      if (swipeHelpLabel == null) {
        break missingId;
      }

      // The root is reused as the container instead of being searched for, so a root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view exception.
      LinearLayout swipeHelpLabelContainer = (LinearLayout) rootView;

      return new ViewSwipeHelpBinding((LinearLayout) rootView, shimmerContainer, swipeHelpImage,
          swipeHelpLabel, swipeHelpLabelContainer);
    }
    // Reached only by a break above, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
