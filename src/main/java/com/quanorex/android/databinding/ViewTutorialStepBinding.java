/*
 * Binds the view_tutorial_step layout to a FrameLayout root holding a header text, a content text
 * and an image. inflate builds the tree and hands its root to bind. bind finds the three children
 * by ID and returns an instance that holds them unchanged. If any child is absent, bind throws
 * NullPointerException naming its resource ID.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewTutorialStepBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to FrameLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomTextView stepContentText;

  @NonNull
  public final CustomTextView stepHeaderText;

  @NonNull
  public final ImageView stepImage;

  private ViewTutorialStepBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextView stepContentText, @NonNull CustomTextView stepHeaderText,
      @NonNull ImageView stepImage) {
    this.rootView = rootView;
    this.stepContentText = stepContentText;
    this.stepHeaderText = stepHeaderText;
    this.stepImage = stepImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTutorialStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params; the caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTutorialStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here on purpose: the optional addView below attaches the view, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_tutorial_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTutorialStepBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so a break leaves it naming the missing child; the order is
    // stepContentText, stepHeaderText, stepImage.
    int id;
    missingId: {
      id = R.id.stepContentText;
      CustomTextView stepContentText = ViewBindings.findChildViewById(rootView, id);
      if (stepContentText == null) {
        break missingId;
      }

      id = R.id.stepHeaderText;
      CustomTextView stepHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderText == null) {
        break missingId;
      }

      id = R.id.stepImage;
      ImageView stepImage = ViewBindings.findChildViewById(rootView, id);
      if (stepImage == null) {
        break missingId;
      }

      return new ViewTutorialStepBinding((FrameLayout) rootView, stepContentText, stepHeaderText,
          stepImage);
    }
    // For example, a layout without stepImage passes the first two checks and reports the
    // package:id/entry name of R.id.stepImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
