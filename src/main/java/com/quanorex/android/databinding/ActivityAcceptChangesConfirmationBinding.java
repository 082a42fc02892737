/*
 * Holds typed references to the views of the activity_accept_changes_confirmation layout, so
 * callers reach them without repeated lookups. A caller gets an instance from an inflate overload,
 * which inflates the layout and passes its root to bind, or calls bind directly on a root it
 * already holds. bind resolves every required child by id in a fixed order and throws as soon as
 * one is absent, so a returned instance always has all of its view fields set. getRoot returns the
 * root for placing in a window or parent.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

/**
 * Instances are immutable: every field is final and is assigned once in the private constructor,
 * which only bind calls.
 */
public final class ActivityAcceptChangesConfirmationBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ConstraintLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleCollectionView acceptedChangesList;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final LinearLayout bottomButton;

  @NonNull
  public final ImageView bottomControlsButton1Icon;

  @NonNull
  public final CustomTextView bottomControlsButton1Text;

  @NonNull
  public final TextView changeTypeInfoText;

  @NonNull
  public final CustomTextView changeTypeText;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout header;

  private ActivityAcceptChangesConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleCollectionView acceptedChangesList, @NonNull ImageButton back,
      @NonNull LinearLayout bottomButton, @NonNull ImageView bottomControlsButton1Icon,
      @NonNull CustomTextView bottomControlsButton1Text, @NonNull TextView changeTypeInfoText,
      @NonNull CustomTextView changeTypeText, @NonNull ConstraintLayout container,
      @NonNull FrameLayout header) {
    this.rootView = rootView;
    this.acceptedChangesList = acceptedChangesList;
    this.back = back;
    this.bottomButton = bottomButton;
    this.bottomControlsButton1Icon = bottomControlsButton1Icon;
    this.bottomControlsButton1Text = bottomControlsButton1Text;
    this.changeTypeInfoText = changeTypeInfoText;
    this.changeTypeText = changeTypeText;
    this.container = container;
    this.header = header;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcceptChangesConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcceptChangesConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attaching stays false, so the inflater can build the root's
    // layout params from the parent; attaching is then done by hand, and bind receives the layout
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_accept_changes_confirmation, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcceptChangesConfirmationBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below; reaching the return
    // means every lookup succeeded.
    missingId: {
      id = R.id.acceptedChangesList;
      SimpleCollectionView acceptedChangesList = ViewBindings.findChildViewById(rootView, id);
      if (acceptedChangesList == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomButton;
      LinearLayout bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottomControlsButton1Icon;
      ImageView bottomControlsButton1Icon = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsButton1Icon == null) {
        break missingId;
      }

      id = R.id.bottomControlsButton1Text;
      CustomTextView bottomControlsButton1Text = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsButton1Text == null) {
        break missingId;
      }

      id = R.id.changeTypeInfoText;
      TextView changeTypeInfoText = ViewBindings.findChildViewById(rootView, id);
      if (changeTypeInfoText == null) {
        break missingId;
      }

      id = R.id.changeTypeText;
      CustomTextView changeTypeText = ViewBindings.findChildViewById(rootView, id);
      if (changeTypeText == null) {
        break missingId;
      }

      // The root is used directly as container instead of being searched for among its
      // descendants.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      return new ActivityAcceptChangesConfirmationBinding((ConstraintLayout) rootView,
          acceptedChangesList, back, bottomButton, bottomControlsButton1Icon,
          bottomControlsButton1Text, changeTypeInfoText, changeTypeText, container, header);
    }
    // Example: if acceptedChangesList is found but back is not, id is R.id.back here, and the
    // message ends with the full resource name of back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
