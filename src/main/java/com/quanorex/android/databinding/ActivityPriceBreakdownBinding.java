/*
 * Gives typed access to the child views of the activity_price_breakdown layout, so callers can
 * skip their own findViewById calls. Either inflate overload builds the view tree from the layout
 * resource and passes it to bind. bind can also be called on a tree inflated elsewhere. bind
 * resolves each required id below the root and hands the results to the private constructor. The
 * root must be a RelativeLayout and all sixteen looked-up ids must be present, otherwise bind
 * throws before any binding exists. Once construction succeeds, every public field is therefore
 * non-null.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

/**
 * The constructor is private, so instances come only from bind. Each field refers to a view inside
 * the one tree passed to bind and is valid only while that tree is in use.
 */
public final class ActivityPriceBreakdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout airportTaxes;

  @NonNull
  public final ImageView airportTaxesArrow;

  @NonNull
  public final SimpleCollectionView airportTaxesList;

  @NonNull
  public final ComposeView aviosInfoSection;

  @NonNull
  public final LinearLayout breakdownExtras;

  @NonNull
  public final CustomTextView dccTotalPrice;

  @NonNull
  public final LinearLayout dccTotalPriceContainer;

  @NonNull
  public final SimpleCollectionView fareConditionsGroup;

  @NonNull
  public final CustomTextView pendingPrice;

  @NonNull
  public final LinearLayout pendingPriceContainer;

  @NonNull
  public final SimpleCollectionView priceBreakdownCollection;

  /**
   * This field is not found by id: bind fills it with the root view itself, so it and getRoot()
   * return the same object.
   */
  @NonNull
  public final RelativeLayout priceBreakdownContainer;

  /**
   * Typed as plain View because nothing is done with it beyond what every view offers.
   */
  @NonNull
  public final View priceBreakdownDivider;

  @NonNull
  public final LinearLayout priceBreakdownHeader;

  @NonNull
  public final CustomTextView priceBreakdownTotal;

  @NonNull
  public final ImageView totalBreakdownIconView;

  @NonNull
  public final CustomTextView totalTextView;

  private ActivityPriceBreakdownBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout airportTaxes, @NonNull ImageView airportTaxesArrow,
      @NonNull SimpleCollectionView airportTaxesList, @NonNull ComposeView aviosInfoSection,
      @NonNull LinearLayout breakdownExtras, @NonNull CustomTextView dccTotalPrice,
      @NonNull LinearLayout dccTotalPriceContainer,
      @NonNull SimpleCollectionView fareConditionsGroup, @NonNull CustomTextView pendingPrice,
      @NonNull LinearLayout pendingPriceContainer,
      @NonNull SimpleCollectionView priceBreakdownCollection,
      @NonNull RelativeLayout priceBreakdownContainer, @NonNull View priceBreakdownDivider,
      @NonNull LinearLayout priceBreakdownHeader, @NonNull CustomTextView priceBreakdownTotal,
      @NonNull ImageView totalBreakdownIconView, @NonNull CustomTextView totalTextView) {
    this.rootView = rootView;
    this.airportTaxes = airportTaxes;
    this.airportTaxesArrow = airportTaxesArrow;
    this.airportTaxesList = airportTaxesList;
    this.aviosInfoSection = aviosInfoSection;
    this.breakdownExtras = breakdownExtras;
    this.dccTotalPrice = dccTotalPrice;
    this.dccTotalPriceContainer = dccTotalPriceContainer;
    this.fareConditionsGroup = fareConditionsGroup;
    this.pendingPrice = pendingPrice;
    this.pendingPriceContainer = pendingPriceContainer;
    this.priceBreakdownCollection = priceBreakdownCollection;
    this.priceBreakdownContainer = priceBreakdownContainer;
    this.priceBreakdownDivider = priceBreakdownDivider;
    this.priceBreakdownHeader = priceBreakdownHeader;
    this.priceBreakdownTotal = priceBreakdownTotal;
    this.totalBreakdownIconView = totalBreakdownIconView;
    this.totalTextView = totalTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout params are not resolved against any container
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the layout's own root comes back,
    // not the parent. The parent is still used to create matching layout params. Attaching is done
    // by hand below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_price_breakdown, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceBreakdownBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id set.
    int id;
    // Each step sets id before its lookup, so after any break the variable holds the id of the
    // first missing view. The lookups run in field order and stop at the first null.
    missingId: {
      id = R.id.airportTaxes;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches.
      LinearLayout airportTaxes = ViewBindings.findChildViewById(rootView, id);
      if (airportTaxes == null) {
        break missingId;
      }

      id = R.id.airportTaxesArrow;
      ImageView airportTaxesArrow = ViewBindings.findChildViewById(rootView, id);
      if (airportTaxesArrow == null) {
        break missingId;
      }

      id = R.id.airportTaxesList;
      SimpleCollectionView airportTaxesList = ViewBindings.findChildViewById(rootView, id);
      if (airportTaxesList == null) {
        break missingId;
      }

      id = R.id.aviosInfoSection;
      ComposeView aviosInfoSection = ViewBindings.findChildViewById(rootView, id);
      if (aviosInfoSection == null) {
        break missingId;
      }

      id = R.id.breakdownExtras;
      LinearLayout breakdownExtras = ViewBindings.findChildViewById(rootView, id);
      if (breakdownExtras == null) {
        break missingId;
      }

      id = R.id.dccTotalPrice;
      CustomTextView dccTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (dccTotalPrice == null) {
        break missingId;
      }

      id = R.id.dccTotalPriceContainer;
      LinearLayout dccTotalPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (dccTotalPriceContainer == null) {
        break missingId;
      }

      id = R.id.fareConditionsGroup;
      SimpleCollectionView fareConditionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (fareConditionsGroup == null) {
        break missingId;
      }

      id = R.id.pendingPrice;
      CustomTextView pendingPrice = ViewBindings.findChildViewById(rootView, id);
      if (pendingPrice == null) {
        break missingId;
      }

      id = R.id.pendingPriceContainer;
      LinearLayout pendingPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (pendingPriceContainer == null) {
        break missingId;
      }

      id = R.id.priceBreakdownCollection;
      SimpleCollectionView priceBreakdownCollection = ViewBindings.findChildViewById(rootView, id);
      if (priceBreakdownCollection == null) {
        break missingId;
      }

      // If the view passed to bind is not a RelativeLayout, this cast throws ClassCastException.
      // That happens even when every earlier lookup succeeded, and before the later ids are
      // checked.
      RelativeLayout priceBreakdownContainer = (RelativeLayout) rootView;

      id = R.id.priceBreakdownDivider;
      View priceBreakdownDivider = ViewBindings.findChildViewById(rootView, id);
      if (priceBreakdownDivider == null) {
        break missingId;
      }

      id = R.id.priceBreakdownHeader;
      LinearLayout priceBreakdownHeader = ViewBindings.findChildViewById(rootView, id);
      if (priceBreakdownHeader == null) {
        break missingId;
      }

      id = R.id.priceBreakdownTotal;
      CustomTextView priceBreakdownTotal = ViewBindings.findChildViewById(rootView, id);
      if (priceBreakdownTotal == null) {
        break missingId;
      }

      id = R.id.totalBreakdownIconView;
      ImageView totalBreakdownIconView = ViewBindings.findChildViewById(rootView, id);
      if (totalBreakdownIconView == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      CustomTextView totalTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTextView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view, so the non-null annotations on the
      // fields hold for every binding that gets built.
      return new ActivityPriceBreakdownBinding((RelativeLayout) rootView, airportTaxes,
          airportTaxesArrow, airportTaxesList, aviosInfoSection, breakdownExtras, dccTotalPrice,
          dccTotalPriceContainer, fareConditionsGroup, pendingPrice, pendingPriceContainer,
          priceBreakdownCollection, priceBreakdownContainer, priceBreakdownDivider,
          priceBreakdownHeader, priceBreakdownTotal, totalBreakdownIconView, totalTextView);
    }
    // getResourceName turns the numeric id into its package:id/name form. For example, a missing
    // airportTaxes view yields a message ending in id/airportTaxes.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces here, at bind time, with the view's resource name, rather than later on
    // the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
