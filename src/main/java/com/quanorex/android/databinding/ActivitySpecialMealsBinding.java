/*
 * Binds the special meals screen layout to typed references for its RelativeLayout root and three
 * child views. Inflating always ends in bind, which looks the children up by ID in a fixed order
 * and either builds the instance or throws, naming the first ID that was not found.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.PriceBreakdownAccess;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

/**
 * Fields are final and set only through the private constructor, so every instance refers to
 * exactly one bound view tree.
 */
public final class ActivitySpecialMealsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView passengerList;

  @NonNull
  public final PriceBreakdownAccess priceBreakdownAccess;

  @NonNull
  public final SimpleCollectionView specialMealsSegmentsList;

  private ActivitySpecialMealsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView passengerList, @NonNull PriceBreakdownAccess priceBreakdownAccess,
      @NonNull SimpleCollectionView specialMealsSegmentsList) {
    this.rootView = rootView;
    this.passengerList = passengerList;
    this.priceBreakdownAccess = priceBreakdownAccess;
    this.specialMealsSegmentsList = specialMealsSegmentsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialMealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialMealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching; a true attachToParent needs a non-null
    // parent, since addView is called on it below.
    View root = inflater.inflate(R.layout.activity_special_meals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialMealsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the failure message can name the missing view.
    int id;
    // A missing view breaks out of this block to the throw below. When passengerList and
    // specialMealsSegmentsList are both absent, only passengerList is reported, because it is
    // checked first.
    missingId: {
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

      id = R.id.specialMealsSegmentsList;
      SimpleCollectionView specialMealsSegmentsList = ViewBindings.findChildViewById(rootView, id);
      if (specialMealsSegmentsList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails here with ClassCastException.
      return new ActivitySpecialMealsBinding((RelativeLayout) rootView, passengerList,
          priceBreakdownAccess, specialMealsSegmentsList);
    }
    // Resolves the ID left in id to its full resource name for the message, e.g.
    // ...:id/specialMealsSegmentsList when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
