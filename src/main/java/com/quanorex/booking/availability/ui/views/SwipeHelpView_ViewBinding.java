/*
 * Finds the swipe-help image, label, shimmer container and label container in a source view by
 * resource id, casts each to its widget type and assigns it to the matching SwipeHelpView field;
 * unbind later sets those fields to null. Binding fails at construction if any of the four ids is
 * absent, so the view's layout must contain all of them.
 */
package com.quanorex.booking.availability.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public class SwipeHelpView_ViewBinding implements Unbinder {
  private SwipeHelpView target;

  /**
   * Binds against the view itself, so its children must already be inflated when this constructor
   * runs.
   */
  public SwipeHelpView_ViewBinding(SwipeHelpView target) {
    this(target, target);
  }

  public SwipeHelpView_ViewBinding(SwipeHelpView target, View source) {
    this.target = target;

    target.swipeHelpImage = Utils.findRequiredViewAsType(source, R.id.swipeHelpImage, "field 'swipeHelpImage'", ImageView.class);
    target.swipeHelpLabel = Utils.findRequiredViewAsType(source, R.id.swipeHelpLabel, "field 'swipeHelpLabel'", CustomTextView.class);
    target.shimmerContainer = Utils.findRequiredViewAsType(source, R.id.shimmerContainer, "field 'shimmerContainer'", ShimmerFrameLayout.class);
    target.swipeHelpLabelContainer = Utils.findRequiredViewAsType(source, R.id.swipeHelpLabelContainer, "field 'swipeHelpLabelContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SwipeHelpView target = this.target;
    // Guards against a second unbind; the target reference is dropped first so this binding no
    // longer holds the view afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeHelpImage = null;
    target.swipeHelpLabel = null;
    target.shimmerContainer = null;
    target.swipeHelpLabelContainer = null;
  }
}
