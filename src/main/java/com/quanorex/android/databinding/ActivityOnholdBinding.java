/*
 * Wraps the view tree built from the activity_onhold layout, whose root is a RelativeLayout, and
 * exposes seventeen of its children as typed public fields. Both inflate overloads build the tree
 * and hand it to bind. bind looks up every child by id in a fixed order and constructs the binding
 * only when all of them are found. A missing child makes bind throw NullPointerException naming
 * the first absent id, so a binding that was built always has every field set, and the fields
 * never change afterwards.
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
import com.quanorex.common.views.PriceBreakdownAccess;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.InformationBlockView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;
import com.quanorex.trips.mmb.ui.view.BannerListView;

public final class ActivityOnholdBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object bind received, narrowed to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once from a view bind has already checked, so it is never
   * null on a built binding.
   */
  @NonNull
  public final BannerListView bannerListView;

  @NonNull
  public final ComposeView bottomSheetComposeView;

  @NonNull
  public final ImageView enjoyBackground;

  @NonNull
  public final CustomTextView enjoyCity;

  @NonNull
  public final LinearLayout enjoyContainer;

  @NonNull
  public final CustomTextView mmbPaxInfoText;

  @NonNull
  public final LinearLayout onHoldCancel;

  @NonNull
  public final LinearLayout onHoldCountdownContainer;

  @NonNull
  public final CustomTextView onHoldCountdownHint;

  @NonNull
  public final CustomTextView onHoldCountdownHours;

  @NonNull
  public final CustomTextView onHoldCountdownMinutes;

  @NonNull
  public final CustomTextView onHoldCountdownSeconds;

  @NonNull
  public final InformationBlockView onHoldNotConfirmableBlock;

  @NonNull
  public final LinearLayout onHoldSectionPaxInfo;

  @NonNull
  public final PriceBreakdownAccess priceBreakdownAccess;

  @NonNull
  public final SimpleCollectionView sliceList;

  @NonNull
  public final ComposeView surveyView;

  /**
   * Private, so bind is the only way to create an instance; the constructor stores the references
   * as given and checks nothing itself.
   */
  private ActivityOnholdBinding(@NonNull RelativeLayout rootView, @NonNull BannerListView bannerListView,
      @NonNull ComposeView bottomSheetComposeView, @NonNull ImageView enjoyBackground,
      @NonNull CustomTextView enjoyCity, @NonNull LinearLayout enjoyContainer,
      @NonNull CustomTextView mmbPaxInfoText, @NonNull LinearLayout onHoldCancel,
      @NonNull LinearLayout onHoldCountdownContainer, @NonNull CustomTextView onHoldCountdownHint,
      @NonNull CustomTextView onHoldCountdownHours, @NonNull CustomTextView onHoldCountdownMinutes,
      @NonNull CustomTextView onHoldCountdownSeconds,
      @NonNull InformationBlockView onHoldNotConfirmableBlock,
      @NonNull LinearLayout onHoldSectionPaxInfo, @NonNull PriceBreakdownAccess priceBreakdownAccess,
      @NonNull SimpleCollectionView sliceList, @NonNull ComposeView surveyView) {
    this.rootView = rootView;
    this.bannerListView = bannerListView;
    this.bottomSheetComposeView = bottomSheetComposeView;
    this.enjoyBackground = enjoyBackground;
    this.enjoyCity = enjoyCity;
    this.enjoyContainer = enjoyContainer;
    this.mmbPaxInfoText = mmbPaxInfoText;
    this.onHoldCancel = onHoldCancel;
    this.onHoldCountdownContainer = onHoldCountdownContainer;
    this.onHoldCountdownHint = onHoldCountdownHint;
    this.onHoldCountdownHours = onHoldCountdownHours;
    this.onHoldCountdownMinutes = onHoldCountdownMinutes;
    this.onHoldCountdownSeconds = onHoldCountdownSeconds;
    this.onHoldNotConfirmableBlock = onHoldNotConfirmableBlock;
    this.onHoldSectionPaxInfo = onHoldSectionPaxInfo;
    this.priceBreakdownAccess = priceBreakdownAccess;
    this.sliceList = sliceList;
    this.surveyView = surveyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root of the inflated tree, the view that contains every bound child.
    return rootView;
  }

  @NonNull
  public static ActivityOnholdBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached; with no parent, the root's layout attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true, so inflate returns the
    // layout's own root rather than parent. The parent is given only so matching layout params are
    // generated, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_onhold, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree, not only one from inflate. The root must be a
   * RelativeLayout, and the cast that checks this runs only after every lookup has succeeded;
   * otherwise it throws ClassCastException.
   */
  @NonNull
  public static ActivityOnholdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so on a break id still holds the id of the view that
    // was not found. The checks run in the listed order: if both enjoyCity and sliceList are
    // absent, the error names enjoyCity.
    missingId: {
      id = R.id.bannerListView;
      BannerListView bannerListView = ViewBindings.findChildViewById(rootView, id);
      if (bannerListView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_compose_view;
      ComposeView bottomSheetComposeView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetComposeView == null) {
        break missingId;
      }

      id = R.id.enjoyBackground;
      ImageView enjoyBackground = ViewBindings.findChildViewById(rootView, id);
      if (enjoyBackground == null) {
        break missingId;
      }

      id = R.id.enjoyCity;
      CustomTextView enjoyCity = ViewBindings.findChildViewById(rootView, id);
      if (enjoyCity == null) {
        break missingId;
      }

      id = R.id.enjoyContainer;
      LinearLayout enjoyContainer = ViewBindings.findChildViewById(rootView, id);
      if (enjoyContainer == null) {
        break missingId;
      }

      id = R.id.mmbPaxInfoText;
      CustomTextView mmbPaxInfoText = ViewBindings.findChildViewById(rootView, id);
      if (mmbPaxInfoText == null) {
        break missingId;
      }

      id = R.id.onHoldCancel;
      LinearLayout onHoldCancel = ViewBindings.findChildViewById(rootView, id);
      if (onHoldCancel == null) {
        break missingId;
      }

      id = R.id.onHoldCountdownContainer;
      LinearLayout onHoldCountdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (onHoldCountdownContainer == null) {
        break missingId;
      }

      id = R.id.onHoldCountdownHint;
      CustomTextView onHoldCountdownHint = ViewBindings.findChildViewById(rootView, id);
      if (onHoldCountdownHint == null) {
        break missingId;
      }

      id = R.id.onHoldCountdownHours;
      CustomTextView onHoldCountdownHours = ViewBindings.findChildViewById(rootView, id);
      if (onHoldCountdownHours == null) {
        break missingId;
      }

      id = R.id.onHoldCountdownMinutes;
      CustomTextView onHoldCountdownMinutes = ViewBindings.findChildViewById(rootView, id);
      if (onHoldCountdownMinutes == null) {
        break missingId;
      }

      id = R.id.onHoldCountdownSeconds;
      CustomTextView onHoldCountdownSeconds = ViewBindings.findChildViewById(rootView, id);
      if (onHoldCountdownSeconds == null) {
        break missingId;
      }

      id = R.id.onHoldNotConfirmableBlock;
      InformationBlockView onHoldNotConfirmableBlock = ViewBindings.findChildViewById(rootView, id);
      if (onHoldNotConfirmableBlock == null) {
        break missingId;
      }

      id = R.id.onHoldSectionPaxInfo;
      LinearLayout onHoldSectionPaxInfo = ViewBindings.findChildViewById(rootView, id);
      if (onHoldSectionPaxInfo == null) {
        break missingId;
      }

      id = R.id.priceBreakdownAccess;
      PriceBreakdownAccess priceBreakdownAccess = ViewBindings.findChildViewById(rootView, id);
      if (priceBreakdownAccess == null) {
        break missingId;
      }

      id = R.id.sliceList;
      SimpleCollectionView sliceList = ViewBindings.findChildViewById(rootView, id);
      if (sliceList == null) {
        break missingId;
      }

      id = R.id.surveyView;
      ComposeView surveyView = ViewBindings.findChildViewById(rootView, id);
      if (surveyView == null) {
        break missingId;
      }

      return new ActivityOnholdBinding((RelativeLayout) rootView, bannerListView, bottomSheetComposeView,
          enjoyBackground, enjoyCity, enjoyContainer, mmbPaxInfoText, onHoldCancel,
          onHoldCountdownContainer, onHoldCountdownHint, onHoldCountdownHours, onHoldCountdownMinutes,
          onHoldCountdownSeconds, onHoldNotConfirmableBlock, onHoldSectionPaxInfo, priceBreakdownAccess,
          sliceList, surveyView);
    }
    // Turns the numeric id into its full resource name, for example one ending in id/enjoyCity.
    // The label and this local can share the name missingId because Java keeps labels in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
