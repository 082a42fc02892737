/*
 * Binds the priority boarding screen layout to typed references for its root and six child views.
 * Callers either go through an inflate overload, which always ends in bind, or hand an already
 * inflated tree straight to bind. bind looks the children up by ID in a fixed order and builds an
 * instance only when every one is found; otherwise it throws, naming the first ID that failed. All
 * references are final, so an instance stays tied to the one view tree it was bound from.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.PriceBreakdownAccess;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityPriorityBoardingBinding implements ViewBinding {
  /**
   * The layout's top-level view, reachable from outside only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat llInfo;

  @NonNull
  public final RecyclerView passengerList;

  @NonNull
  public final PriceBreakdownAccess priceBreakdownAccess;

  @NonNull
  public final SimpleCollectionView priorityBoardingSegmentsList;

  @NonNull
  public final TextView refundTypeTextView;

  @NonNull
  public final LinearLayout showMoreInfo;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ActivityPriorityBoardingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat llInfo, @NonNull RecyclerView passengerList,
      @NonNull PriceBreakdownAccess priceBreakdownAccess,
      @NonNull SimpleCollectionView priorityBoardingSegmentsList,
      @NonNull TextView refundTypeTextView, @NonNull LinearLayout showMoreInfo) {
    this.rootView = rootView;
    this.llInfo = llInfo;
    this.passengerList = passengerList;
    this.priceBreakdownAccess = priceBreakdownAccess;
    this.priorityBoardingSegmentsList = priorityBoardingSegmentsList;
    this.refundTypeTextView = refundTypeTextView;
    this.showMoreInfo = showMoreInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriorityBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes have no parent to resolve against and
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriorityBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is used only to build the root's layout
    // parameters, and attaching is done by hand below. When attachToParent is true the parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_priority_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriorityBoardingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the failure message can name the missing view.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, while the success
    // path returns from inside it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.llInfo;
      LinearLayoutCompat llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.passengerList;
      RecyclerView passengerList = ViewBindings.findChildViewById(rootView, id);
      if (passengerList == null) {
        break missingId;
      }

      id = R.id.priceBreakdownAccess;
      PriceBreakdownAccess priceBreakdownAccess = ViewBindings.findChildViewById(rootView, id);
      if (priceBreakdownAccess == null) {
        break missingId;
      }

      id = R.id.priorityBoardingSegmentsList;
      SimpleCollectionView priorityBoardingSegmentsList = ViewBindings.findChildViewById(rootView, id);
      if (priorityBoardingSegmentsList == null) {
        break missingId;
      }

      id = R.id.refundTypeTextView;
      TextView refundTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (refundTypeTextView == null) {
        break missingId;
      }

      id = R.id.showMoreInfo;
      LinearLayout showMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (showMoreInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a root of any other type fails
      // here with ClassCastException instead of the missing-view message.
      return new ActivityPriorityBoardingBinding((RelativeLayout) rootView, llInfo, passengerList,
          priceBreakdownAccess, priorityBoardingSegmentsList, refundTypeTextView, showMoreInfo);
    }
    // Turns the numeric ID left in id into its full resource name, of the form package:id/name, so
    // a missing priceBreakdownAccess is reported as ...:id/priceBreakdownAccess rather than as a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
