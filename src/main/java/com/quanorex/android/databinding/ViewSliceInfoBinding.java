/*
 * Binds the slice-info layout, a LinearLayout root with fifteen required child views, to typed
 * public fields. The inflate methods build the layout from R.layout.view_slice_info and pass the
 * root to bind, which can also be called directly on a root that already exists. bind resolves
 * each child by ID in field-name order and throws a NullPointerException naming the first one it
 * cannot find. The private constructor runs only after all fifteen lookups succeed, so every field
 * of a returned instance is non-null.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

/**
 * A holder with no logic beyond getRoot: one final field per child view plus the root, fixed when
 * bind constructs it.
 */
public final class ViewSliceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView arrivalDateView;

  @NonNull
  public final CustomTextView arrivalTimeView;

  @NonNull
  public final CustomTextView bottomInfoText;

  /**
   * Typed as LinearLayout, so the view under this ID must be a LinearLayout or a subclass of it,
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout bottomLeftContainer;

  @NonNull
  public final LinearLayout bottomRightContainer;

  @NonNull
  public final LinearLayout centerContainer;

  @NonNull
  public final CustomTextView customTextView2;

  @NonNull
  public final CustomTextView departureTimeView;

  @NonNull
  public final LinearLayout detailContainer;

  /**
   * Typed as RelativeLayout, so bind needs a RelativeLayout or a subclass under this ID, whatever
   * the field's name suggests.
   */
  @NonNull
  public final RelativeLayout flightDurationImage;

  @NonNull
  public final CustomTextView flightDurationView;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final CustomTextView stopoversLabelView;

  @NonNull
  public final CustomTextView topInfoText;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The arguments are stored in the order the fields are declared.
   */
  private ViewSliceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView arrivalDateView, @NonNull CustomTextView arrivalTimeView,
      @NonNull CustomTextView bottomInfoText, @NonNull LinearLayout bottomLeftContainer,
      @NonNull LinearLayout bottomRightContainer, @NonNull LinearLayout centerContainer,
      @NonNull CustomTextView customTextView2, @NonNull CustomTextView departureTimeView,
      @NonNull LinearLayout detailContainer, @NonNull RelativeLayout flightDurationImage,
      @NonNull CustomTextView flightDurationView, @NonNull LinearLayout leftContainer,
      @NonNull LinearLayout rightContainer, @NonNull CustomTextView stopoversLabelView,
      @NonNull CustomTextView topInfoText) {
    this.rootView = rootView;
    this.arrivalDateView = arrivalDateView;
    this.arrivalTimeView = arrivalTimeView;
    this.bottomInfoText = bottomInfoText;
    this.bottomLeftContainer = bottomLeftContainer;
    this.bottomRightContainer = bottomRightContainer;
    this.centerContainer = centerContainer;
    this.customTextView2 = customTextView2;
    this.departureTimeView = departureTimeView;
    this.detailContainer = detailContainer;
    this.flightDurationImage = flightDurationImage;
    this.flightDurationView = flightDurationView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.stopoversLabelView = stopoversLabelView;
    this.topInfoText = topInfoText;
  }

  /**
   * Gives back the same root bind was called with, not a new view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes are not turned into layout params. The caller
   * must attach and size the returned view itself.
   */
  @NonNull
  public static ViewSliceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSliceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can create layout params for the root, and
    // the inflater is told never to attach. Attaching happens in the next step through addView,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_slice_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSliceInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field-name order and stop at the first miss. If topInfoText is the only view
    // absent, the fourteen earlier lookups succeed, the break comes at the last one, and the
    // message names topInfoText.
    missingId: {
      id = R.id.arrivalDateView;
      // The generic lookup casts its result to the local variable's type, so a view of the wrong
      // class under this ID throws a ClassCastException here instead of reaching the missing-view
      // path.
      CustomTextView arrivalDateView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDateView == null) {
        break missingId;
      }

      id = R.id.arrivalTimeView;
      CustomTextView arrivalTimeView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimeView == null) {
        break missingId;
      }

      id = R.id.bottomInfoText;
      CustomTextView bottomInfoText = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoText == null) {
        break missingId;
      }

      id = R.id.bottomLeftContainer;
      LinearLayout bottomLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftContainer == null) {
        break missingId;
      }

      id = R.id.bottomRightContainer;
      LinearLayout bottomRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightContainer == null) {
        break missingId;
      }

      id = R.id.centerContainer;
      LinearLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = R.id.customTextView2;
      CustomTextView customTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView2 == null) {
        break missingId;
      }

      id = R.id.departureTimeView;
      CustomTextView departureTimeView = ViewBindings.findChildViewById(rootView, id);
      if (departureTimeView == null) {
        break missingId;
      }

      id = R.id.detailContainer;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.flightDurationImage;
      RelativeLayout flightDurationImage = ViewBindings.findChildViewById(rootView, id);
      if (flightDurationImage == null) {
        break missingId;
      }

      id = R.id.flightDurationView;
      CustomTextView flightDurationView = ViewBindings.findChildViewById(rootView, id);
      if (flightDurationView == null) {
        break missingId;
      }

      id = R.id.leftContainer;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.stopoversLabelView;
      CustomTextView stopoversLabelView = ViewBindings.findChildViewById(rootView, id);
      if (stopoversLabelView == null) {
        break missingId;
      }

      id = R.id.topInfoText;
      CustomTextView topInfoText = ViewBindings.findChildViewById(rootView, id);
      if (topInfoText == null) {
        break missingId;
      }

      // Reached only after every child lookup succeeded. The cast still throws if the root passed
      // to bind is not a LinearLayout.
      return new ViewSliceInfoBinding((LinearLayout) rootView, arrivalDateView, arrivalTimeView,
          bottomInfoText, bottomLeftContainer, bottomRightContainer, centerContainer,
          customTextView2, departureTimeView, detailContainer, flightDurationImage,
          flightDurationView, leftContainer, rightContainer, stopoversLabelView, topInfoText);
    }
    // Only a break reaches this point, so id still holds the ID that had no match. getResourceName
    // gives its full resource name, which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
