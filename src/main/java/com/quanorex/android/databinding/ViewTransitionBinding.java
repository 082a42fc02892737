/*
 * Binds the view_transition layout, whose root is a FrameLayout, to typed fields for its image,
 * text and container views. inflate creates the view tree and passes the root to bind. bind checks
 * eight children by ID and uses the root itself as transitionContainer. All of this goes into an
 * instance whose fields never change. The first ID that cannot be found stops binding with a
 * NullPointerException carrying that ID's resource name.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewTransitionBinding implements ViewBinding {
  /**
   * Top-level FrameLayout; the same object is also stored in transitionContainer, so both
   * references point to one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView blurredTransitionImageView;

  @NonNull
  public final CustomTextView bottomTextView;

  @NonNull
  public final CustomTextView destinationNameView;

  @NonNull
  public final ImageView ivTransition;

  @NonNull
  public final RelativeLayout textContainer;

  @NonNull
  public final LinearLayoutCompat textUserContainer;

  @NonNull
  public final CustomTextView topTextView;

  /**
   * Not looked up by ID: bind fills it with the root view, so it is always the same view that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout transitionContainer;

  @NonNull
  public final CustomTextView welcomeUserTextView;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * transitionContainer.
   */
  private ViewTransitionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView blurredTransitionImageView, @NonNull CustomTextView bottomTextView,
      @NonNull CustomTextView destinationNameView, @NonNull ImageView ivTransition,
      @NonNull RelativeLayout textContainer, @NonNull LinearLayoutCompat textUserContainer,
      @NonNull CustomTextView topTextView, @NonNull FrameLayout transitionContainer,
      @NonNull CustomTextView welcomeUserTextView) {
    this.rootView = rootView;
    this.blurredTransitionImageView = blurredTransitionImageView;
    this.bottomTextView = bottomTextView;
    this.destinationNameView = destinationNameView;
    this.ivTransition = ivTransition;
    this.textContainer = textContainer;
    this.textUserContainer = textUserContainer;
    this.topTextView = topTextView;
    this.transitionContainer = transitionContainer;
    this.welcomeUserTextView = welcomeUserTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller must add the returned
    // root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then attaches manually if asked, so the parent supplies
    // layout params either way; a null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.view_transition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransitionBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched for, so the message after the block names the first missing
    // child among the eight checked.
    int id;
    missingId: {
      id = R.id.blurredTransitionImageView;
      ImageView blurredTransitionImageView = ViewBindings.findChildViewById(rootView, id);
      if (blurredTransitionImageView == null) {
        break missingId;
      }

      id = R.id.bottomTextView;
      CustomTextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.destinationNameView;
      CustomTextView destinationNameView = ViewBindings.findChildViewById(rootView, id);
      if (destinationNameView == null) {
        break missingId;
      }

      id = R.id.ivTransition;
      ImageView ivTransition = ViewBindings.findChildViewById(rootView, id);
      if (ivTransition == null) {
        break missingId;
      }

      id = R.id.textContainer;
      RelativeLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.textUserContainer;
      LinearLayoutCompat textUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (textUserContainer == null) {
        break missingId;
      }

      id = R.id.topTextView;
      CustomTextView topTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTextView == null) {
        break missingId;
      }

      // The root is reused here instead of being searched for, so no id is assigned and this step
      // cannot break out of the block; a root that is not a FrameLayout fails with
      // ClassCastException.
      FrameLayout transitionContainer = (FrameLayout) rootView;

      id = R.id.welcomeUserTextView;
      CustomTextView welcomeUserTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeUserTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views, so every field of the new
      // instance is non-null.
      return new ViewTransitionBinding((FrameLayout) rootView, blurredTransitionImageView,
          bottomTextView, destinationNameView, ivTransition, textContainer, textUserContainer,
          topTextView, transitionContainer, welcomeUserTextView);
    }
    // For example, if ivTransition is absent, the three earlier lookups succeed, id holds
    // R.id.ivTransition, and the message ends with that ID's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
