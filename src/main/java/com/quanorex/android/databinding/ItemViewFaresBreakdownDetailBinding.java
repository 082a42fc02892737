/*
 * Binds a fare breakdown entry: a LinearLayout that holds a fare container, a fare name, a detail
 * arrow image and a SimpleCollectionView of fare conditions. Both inflate overloads create the
 * layout without attaching, add it to parent if requested, and rely on bind to find the four
 * children. bind checks them in the order list, container, arrow, name, and throws a
 * NullPointerException naming the first absent id. A successful result therefore always has all
 * four fields set.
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

public final class ItemViewFaresBreakdownDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The collection view for the fare conditions is found by id like the plain views; it is not
   * built here.
   */
  @NonNull
  public final SimpleCollectionView fareConditionsList;

  @NonNull
  public final LinearLayout fareContainer;

  @NonNull
  public final ImageView fareDetailArrow;

  @NonNull
  public final CustomTextView fareName;

  private ItemViewFaresBreakdownDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleCollectionView fareConditionsList, @NonNull LinearLayout fareContainer,
      @NonNull ImageView fareDetailArrow, @NonNull CustomTextView fareName) {
    this.rootView = rootView;
    this.fareConditionsList = fareConditionsList;
    this.fareContainer = fareContainer;
    this.fareDetailArrow = fareDetailArrow;
    this.fareName = fareName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFaresBreakdownDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFaresBreakdownDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the false flag, parent only supplies layout parameters. If attachToParent is true and
    // parent is null, addView fails.
    View root = inflater.inflate(R.layout.item_view_fares_breakdown_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFaresBreakdownDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // For example, if fareContainer and fareName are both missing, the break happens at the
    // container check and the message names only fareContainer.
    missingId: {
      id = R.id.fareConditionsList;
      SimpleCollectionView fareConditionsList = ViewBindings.findChildViewById(rootView, id);
      if (fareConditionsList == null) {
        break missingId;
      }

      id = R.id.fareContainer;
      LinearLayout fareContainer = ViewBindings.findChildViewById(rootView, id);
      if (fareContainer == null) {
        break missingId;
      }

      id = R.id.fareDetailArrow;
      ImageView fareDetailArrow = ViewBindings.findChildViewById(rootView, id);
      if (fareDetailArrow == null) {
        break missingId;
      }

      id = R.id.fareName;
      CustomTextView fareName = ViewBindings.findChildViewById(rootView, id);
      if (fareName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemViewFaresBreakdownDetailBinding((LinearLayout) rootView, fareConditionsList,
          fareContainer, fareDetailArrow, fareName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
