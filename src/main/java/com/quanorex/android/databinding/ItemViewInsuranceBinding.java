/*
 * Holds direct references to the views of the item_view_insurance layout so callers can reach them
 * without repeated lookups. Callers either inflate the layout with one of the two inflate methods,
 * both of which end in bind, or call bind on a view tree they already have. bind finds all eight
 * required children and hands them to the private constructor. Every view field is final and set
 * once, so a holder stays tied to the tree it was bound to; a new tree needs a new bind call.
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
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ItemViewInsuranceBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the passed view to LinearLayout, so the layout's top
   * element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleCollectionView insuranceItemConditions;

  @NonNull
  public final ImageView insuranceItemExpandArrow;

  @NonNull
  public final CustomTextView insuranceItemName;

  @NonNull
  public final CustomTextView insuranceItemPrice;

  @NonNull
  public final AppCompatRadioButton insuranceItemSelected;

  @NonNull
  public final ImageView ivInsuranceDetailsLogo;

  @NonNull
  public final RelativeLayout llInsuranceDetailsHeader;

  @NonNull
  public final CustomTextView tvInsuranceDetails;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemViewInsuranceBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleCollectionView insuranceItemConditions,
      @NonNull ImageView insuranceItemExpandArrow, @NonNull CustomTextView insuranceItemName,
      @NonNull CustomTextView insuranceItemPrice,
      @NonNull AppCompatRadioButton insuranceItemSelected, @NonNull ImageView ivInsuranceDetailsLogo,
      @NonNull RelativeLayout llInsuranceDetailsHeader, @NonNull CustomTextView tvInsuranceDetails) {
    this.rootView = rootView;
    this.insuranceItemConditions = insuranceItemConditions;
    this.insuranceItemExpandArrow = insuranceItemExpandArrow;
    this.insuranceItemName = insuranceItemName;
    this.insuranceItemPrice = insuranceItemPrice;
    this.insuranceItemSelected = insuranceItemSelected;
    this.ivInsuranceDetailsLogo = ivInsuranceDetailsLogo;
    this.llInsuranceDetailsHeader = llInsuranceDetailsHeader;
    this.tvInsuranceDetails = tvInsuranceDetails;
  }

  /**
   * Returns the same view that was passed to bind. The return type is LinearLayout rather than
   * View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere. Use the three-argument form when the parent's params matter.
   */
  @NonNull
  public static ItemViewInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false, so the inflater returns the new root rather than
    // parent, which is the view bind needs. parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.item_view_insurance, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewInsuranceBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, and id still holds the
    // ID that was not found.
    missingId: {
      id = R.id.insuranceItemConditions;
      SimpleCollectionView insuranceItemConditions = ViewBindings.findChildViewById(rootView, id);
      if (insuranceItemConditions == null) {
        break missingId;
      }

      id = R.id.insuranceItemExpandArrow;
      ImageView insuranceItemExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (insuranceItemExpandArrow == null) {
        break missingId;
      }

      id = R.id.insuranceItemName;
      CustomTextView insuranceItemName = ViewBindings.findChildViewById(rootView, id);
      if (insuranceItemName == null) {
        break missingId;
      }

      id = R.id.insuranceItemPrice;
      CustomTextView insuranceItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (insuranceItemPrice == null) {
        break missingId;
      }

      id = R.id.insuranceItemSelected;
      AppCompatRadioButton insuranceItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (insuranceItemSelected == null) {
        break missingId;
      }

      id = R.id.iv_insurance_details_logo;
      ImageView ivInsuranceDetailsLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivInsuranceDetailsLogo == null) {
        break missingId;
      }

      id = R.id.ll_insurance_details_header;
      RelativeLayout llInsuranceDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (llInsuranceDetailsHeader == null) {
        break missingId;
      }

      id = R.id.tv_insurance_details;
      CustomTextView tvInsuranceDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceDetails == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new ItemViewInsuranceBinding((LinearLayout) rootView, insuranceItemConditions,
          insuranceItemExpandArrow, insuranceItemName, insuranceItemPrice, insuranceItemSelected,
          ivInsuranceDetailsLogo, llInsuranceDetailsHeader, tvInsuranceDetails);
    }
    // Turns the numeric ID into its full resource name, for example
    // com.quanorex.android:id/insuranceItemPrice when that lookup failed, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
