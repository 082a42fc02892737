/*
 * Gives typed access to the views of the view_fare_summary layout: a LinearLayout root plus five
 * children. Both inflate overloads inflate the layout and hand the result to bind, and code that
 * already holds an inflated view can call bind directly. bind looks up each child by id in a fixed
 * order and builds the instance only when every lookup succeeds; otherwise it throws, naming the
 * first missing id.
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

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ViewFareSummaryBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the incoming view to LinearLayout, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleCollectionView fareConditionsView;

  @NonNull
  public final LinearLayout fareLabelContainer;

  @NonNull
  public final CustomTextView fareLabelView;

  @NonNull
  public final CustomTextView fareNameView;

  @NonNull
  public final ImageView showUpArrow;

  private ViewFareSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleCollectionView fareConditionsView, @NonNull LinearLayout fareLabelContainer,
      @NonNull CustomTextView fareLabelView, @NonNull CustomTextView fareNameView,
      @NonNull ImageView showUpArrow) {
    this.rootView = rootView;
    this.fareConditionsView = fareConditionsView;
    this.fareLabelContainer = fareLabelContainer;
    this.fareLabelView = fareLabelView;
    this.fareNameView = fareNameView;
    this.showUpArrow = showUpArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFareSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFareSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout's own root instead of parent, which is
    // what bind needs. Here parent only lends layout params, and attaching is done by hand.
    View root = inflater.inflate(R.layout.view_fare_summary, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFareSummaryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view being sought, which
    // is how the code below knows what is missing.
    missingId: {
      id = R.id.fareConditionsView;
      SimpleCollectionView fareConditionsView = ViewBindings.findChildViewById(rootView, id);
      if (fareConditionsView == null) {
        break missingId;
      }

      id = R.id.fareLabelContainer;
      LinearLayout fareLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (fareLabelContainer == null) {
        break missingId;
      }

      id = R.id.fareLabelView;
      CustomTextView fareLabelView = ViewBindings.findChildViewById(rootView, id);
      if (fareLabelView == null) {
        break missingId;
      }

      id = R.id.fareNameView;
      CustomTextView fareNameView = ViewBindings.findChildViewById(rootView, id);
      if (fareNameView == null) {
        break missingId;
      }

      id = R.id.showUpArrow;
      ImageView showUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (showUpArrow == null) {
        break missingId;
      }

      return new ViewFareSummaryBinding((LinearLayout) rootView, fareConditionsView,
          fareLabelContainer, fareLabelView, fareNameView, showUpArrow);
    }
    // For example, if only fareNameView is absent, three lookups pass and id holds
    // R.id.fareNameView. getResourceName then turns that id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
