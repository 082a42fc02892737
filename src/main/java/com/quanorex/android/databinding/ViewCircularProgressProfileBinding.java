/*
 * Binds the view_circular_progress_profile layout, a ConstraintLayout root holding a
 * CircleProgressBarView, an AppCompatImageView icon and a CustomTextView label. inflate creates
 * the tree and hands its root to bind, which finds each child by id. bind stops at the first
 * missing child with a NullPointerException naming it, and otherwise builds the binding with all
 * references final.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.user.info.ui.view.CircleProgressBarView;

public final class ViewCircularProgressProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressBarView circleProgressBar;

  @NonNull
  public final AppCompatImageView circularProgressIcon;

  @NonNull
  public final CustomTextView circularProgressLabel;

  private ViewCircularProgressProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressBarView circleProgressBar,
      @NonNull AppCompatImageView circularProgressIcon,
      @NonNull CustomTextView circularProgressLabel) {
    this.rootView = rootView;
    this.circleProgressBar = circleProgressBar;
    this.circularProgressIcon = circularProgressIcon;
    this.circularProgressLabel = circularProgressLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircularProgressProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the three-argument overload is
    // the one that attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircularProgressProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attach false returns the layout root itself; parent, if given, still shapes its
    // layout params, and addView below requires it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_circular_progress_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircularProgressProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in the order bar, icon, label; a break exits here with id still holding the id
    // of the view that was not found.
    missingId: {
      id = R.id.circleProgressBar;
      CircleProgressBarView circleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBar == null) {
        break missingId;
      }

      id = R.id.circularProgressIcon;
      AppCompatImageView circularProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressIcon == null) {
        break missingId;
      }

      id = R.id.circularProgressLabel;
      CustomTextView circularProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressLabel == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a view that is not a ConstraintLayout fails
      // with ClassCastException after all three children were found.
      return new ViewCircularProgressProfileBinding((ConstraintLayout) rootView, circleProgressBar,
          circularProgressIcon, circularProgressLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
