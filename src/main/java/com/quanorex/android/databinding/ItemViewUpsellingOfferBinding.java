package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

/**
 * Holds the views of item_view_upselling_offer, looked up once so callers need not search the tree
 * again. Each field has already been checked non-null by bind.
 */
public final class ItemViewUpsellingOfferBinding implements ViewBinding {
  /** The root view for this View Binding. This may be useful for inflating other layouts. */
  @NonNull
  private final LinearLayout rootView;

  /** The view corresponding to the fareConditionsView id in the layout. */
  @NonNull
  public final SimpleCollectionView fareConditionsView;

  /** The view corresponding to the fareNameView id in the layout. */
  @NonNull
  public final CustomTextView fareNameView;

  /** The view corresponding to the farePriceRadioButton id in the layout. */
  @NonNull
  public final AppCompatRadioButton farePriceRadioButton;

  /** The view corresponding to the farePriceView id in the layout. */
  @NonNull
  public final CustomTextView farePriceView;

  /** The view corresponding to the itemsSeparator id in the layout. */
  @NonNull
  public final View itemsSeparator;

  /** The view corresponding to the seatsLeft id in the layout. */
  @NonNull
  public final CustomTextView seatsLeft;

  /** The view corresponding to the showConditionsArrow id in the layout. */
  @NonNull
  public final ImageView showConditionsArrow;

  /**
   * Private so that instances come only from bind, which makes sure every view was found first.
   */
  private ItemViewUpsellingOfferBinding(
      @NonNull LinearLayout rootView,
      @NonNull SimpleCollectionView fareConditionsView,
      @NonNull CustomTextView fareNameView,
      @NonNull AppCompatRadioButton farePriceRadioButton,
      @NonNull CustomTextView farePriceView,
      @NonNull View itemsSeparator,
      @NonNull CustomTextView seatsLeft,
      @NonNull ImageView showConditionsArrow) {
    this.rootView = rootView;
    this.fareConditionsView = fareConditionsView;
    this.fareNameView = fareNameView;
    this.farePriceRadioButton = farePriceRadioButton;
    this.farePriceView = farePriceView;
    this.itemsSeparator = itemsSeparator;
    this.seatsLeft = seatsLeft;
    this.showConditionsArrow = showConditionsArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewUpsellingOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUpsellingOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflated root, not the parent, is returned. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.item_view_upselling_offer, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUpsellingOfferBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so it can be reported.
    int id;
    // Views are checked in this order, and the first missing one decides the reported ID.
    missingId: {
      id = R.id.fareConditionsView;
      SimpleCollectionView fareConditionsView = ViewBindings.findChildViewById(rootView, id);
      if (fareConditionsView == null) {
        break missingId;
      }

      id = R.id.fareNameView;
      CustomTextView fareNameView = ViewBindings.findChildViewById(rootView, id);
      if (fareNameView == null) {
        break missingId;
      }

      id = R.id.farePriceRadioButton;
      AppCompatRadioButton farePriceRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (farePriceRadioButton == null) {
        break missingId;
      }

      id = R.id.farePriceView;
      CustomTextView farePriceView = ViewBindings.findChildViewById(rootView, id);
      if (farePriceView == null) {
        break missingId;
      }

      id = R.id.itemsSeparator;
      View itemsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemsSeparator == null) {
        break missingId;
      }

      id = R.id.seatsLeft;
      CustomTextView seatsLeft = ViewBindings.findChildViewById(rootView, id);
      if (seatsLeft == null) {
        break missingId;
      }

      id = R.id.showConditionsArrow;
      ImageView showConditionsArrow = ViewBindings.findChildViewById(rootView, id);
      if (showConditionsArrow == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ItemViewUpsellingOfferBinding((LinearLayout) rootView, fareConditionsView,
          fareNameView, farePriceRadioButton, farePriceView, itemsSeparator, seatsLeft,
          showConditionsArrow);
    }
    // getResourceName gives "package:type/entry", e.g. "com.quanorex.android:id/seatsLeft" when
    // seatsLeft is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
