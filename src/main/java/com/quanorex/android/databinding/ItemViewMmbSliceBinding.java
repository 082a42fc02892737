/*
 * Binds the item_view_mmb_slice layout, whose root is a LinearLayout, to six typed child fields,
 * including a ComposeView that hosts Jetpack Compose content inside the view tree. inflate
 * inflates the layout without attaching it, attaches it only if asked, and hands the root to bind.
 * bind looks up the children in a fixed order and throws a NullPointerException naming the first
 * id it cannot find, so a returned binding always has every field set.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ItemViewMmbSliceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addToGoogleWallet;

  /**
   * A ComposeView from androidx.compose.ui, which lets this view-based row hold Compose UI; bind
   * only checks that it exists and does not set any content.
   */
  @NonNull
  public final ComposeView composeViewStopOver;

  @NonNull
  public final LinearLayout goToDetails;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final SimpleCollectionView sliceInfo;

  @NonNull
  public final LinearLayout stopOverContainer;

  /**
   * Private, so only bind creates instances; goToDetails, infoContainer and stopOverContainer
   * share the LinearLayout type, and a swapped argument would compile unnoticed.
   */
  private ItemViewMmbSliceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addToGoogleWallet, @NonNull ComposeView composeViewStopOver,
      @NonNull LinearLayout goToDetails, @NonNull LinearLayout infoContainer,
      @NonNull SimpleCollectionView sliceInfo, @NonNull LinearLayout stopOverContainer) {
    this.rootView = rootView;
    this.addToGoogleWallet = addToGoogleWallet;
    this.composeViewStopOver = composeViewStopOver;
    this.goToDetails = goToDetails;
    this.infoContainer = infoContainer;
    this.sliceInfo = sliceInfo;
    this.stopOverContainer = stopOverContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMmbSliceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMmbSliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the inflated root instead of parent, so bind and the
    // cast in bind act on the layout's own root.
    View root = inflater.inflate(R.layout.item_view_mmb_slice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMmbSliceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // Lookups stop at the first null: if addToGoogleWallet is absent, id stays
      // R.id.addToGoogleWallet and the other five views are never searched.
      id = R.id.addToGoogleWallet;
      ImageView addToGoogleWallet = ViewBindings.findChildViewById(rootView, id);
      if (addToGoogleWallet == null) {
        break missingId;
      }

      id = R.id.composeViewStopOver;
      ComposeView composeViewStopOver = ViewBindings.findChildViewById(rootView, id);
      if (composeViewStopOver == null) {
        break missingId;
      }

      id = R.id.goToDetails;
      LinearLayout goToDetails = ViewBindings.findChildViewById(rootView, id);
      if (goToDetails == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.sliceInfo;
      SimpleCollectionView sliceInfo = ViewBindings.findChildViewById(rootView, id);
      if (sliceInfo == null) {
        break missingId;
      }

      id = R.id.stopOverContainer;
      LinearLayout stopOverContainer = ViewBindings.findChildViewById(rootView, id);
      if (stopOverContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the children alone passing their
      // checks is not enough.
      return new ItemViewMmbSliceBinding((LinearLayout) rootView, addToGoogleWallet,
          composeViewStopOver, goToDetails, infoContainer, sliceInfo, stopOverContainer);
    }
    // The id left by the failed lookup becomes a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
