/*
 * Binds the views of the activity_ancillary_list layout to typed fields. inflate loads the layout
 * unattached, optionally adds it to a parent, then passes the root to bind. bind looks up six
 * required child views by id in a fixed order and throws a NullPointerException naming the first
 * one absent. The root must be a RelativeLayout, and every field is non-null once a binding
 * exists.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.PriceBreakdownAccess;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityAncillaryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleCollectionView ancillariesList;

  @NonNull
  public final SimpleCollectionView ancillariesListComposable;

  @NonNull
  public final CustomTextView aviosBlockText;

  @NonNull
  public final LinearLayout aviosInfoBlock;

  @NonNull
  public final TextView knowMore;

  @NonNull
  public final PriceBreakdownAccess priceBreakdownAccess;

  private ActivityAncillaryListBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleCollectionView ancillariesList,
      @NonNull SimpleCollectionView ancillariesListComposable,
      @NonNull CustomTextView aviosBlockText, @NonNull LinearLayout aviosInfoBlock,
      @NonNull TextView knowMore, @NonNull PriceBreakdownAccess priceBreakdownAccess) {
    this.rootView = rootView;
    this.ancillariesList = ancillariesList;
    this.ancillariesListComposable = ancillariesListComposable;
    this.aviosBlockText = aviosBlockText;
    this.aviosInfoBlock = aviosInfoBlock;
    this.knowMore = knowMore;
    this.priceBreakdownAccess = priceBreakdownAccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAncillaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAncillaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, not the parent,
    // which bind needs. A given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_ancillary_list, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAncillaryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming exactly the missing view.
    // For example, if only knowMore is absent, four lookups succeed, id ends as R.id.knowMore, and
    // the message names knowMore.
    missingId: {
      id = R.id.ancillariesList;
      SimpleCollectionView ancillariesList = ViewBindings.findChildViewById(rootView, id);
      if (ancillariesList == null) {
        break missingId;
      }

      id = R.id.ancillariesListComposable;
      SimpleCollectionView ancillariesListComposable = ViewBindings.findChildViewById(rootView, id);
      if (ancillariesListComposable == null) {
        break missingId;
      }

      id = R.id.aviosBlockText;
      CustomTextView aviosBlockText = ViewBindings.findChildViewById(rootView, id);
      if (aviosBlockText == null) {
        break missingId;
      }

      id = R.id.aviosInfoBlock;
      LinearLayout aviosInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (aviosInfoBlock == null) {
        break missingId;
      }

      id = R.id.knowMore;
      TextView knowMore = ViewBindings.findChildViewById(rootView, id);
      if (knowMore == null) {
        break missingId;
      }

      id = R.id.priceBreakdownAccess;
      PriceBreakdownAccess priceBreakdownAccess = ViewBindings.findChildViewById(rootView, id);
      if (priceBreakdownAccess == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, and it runs only
      // after all six lookups have succeeded.
      return new ActivityAncillaryListBinding((RelativeLayout) rootView, ancillariesList,
          ancillariesListComposable, aviosBlockText, aviosInfoBlock, knowMore,
          priceBreakdownAccess);
    }
    // getResourceName turns the numeric id into its package:id/name text, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
