/*
 * Holds typed references to the views of the insurance item layout: the accept radio button, the
 * name and price texts, the offers collection, and the show-offers text, container and arrow. Both
 * inflate methods load the layout and pass the new root to bind. bind resolves each child by id in
 * a fixed order and builds the holder only when every one of them is found. The first id that
 * cannot be found is turned into its resource name and reported through a NullPointerException, so
 * a layout that lacks one of these views fails at bind time.
 */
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

public final class ItemViewAncillaryInsuranceBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot. bind casts the view it receives to
   * LinearLayout only after all seven child lookups succeed, so a root of another type surfaces as
   * a ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton acceptInsuranceRadioButton;

  @NonNull
  public final CustomTextView insuranceName;

  @NonNull
  public final SimpleCollectionView insuranceOffersCollection;

  @NonNull
  public final CustomTextView insurancePriceText;

  @NonNull
  public final CustomTextView showInsuranceOffers;

  @NonNull
  public final LinearLayout showInsuranceOffersContainer;

  @NonNull
  public final ImageView showOffersArrow;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup returned non-null. That is what backs the NonNull marks on the public fields.
   */
  private ItemViewAncillaryInsuranceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton acceptInsuranceRadioButton,
      @NonNull CustomTextView insuranceName, @NonNull SimpleCollectionView insuranceOffersCollection,
      @NonNull CustomTextView insurancePriceText, @NonNull CustomTextView showInsuranceOffers,
      @NonNull LinearLayout showInsuranceOffersContainer, @NonNull ImageView showOffersArrow) {
    this.rootView = rootView;
    this.acceptInsuranceRadioButton = acceptInsuranceRadioButton;
    this.insuranceName = insuranceName;
    this.insuranceOffersCollection = insuranceOffersCollection;
    this.insurancePriceText = insurancePriceText;
    this.showInsuranceOffers = showInsuranceOffers;
    this.showInsuranceOffersContainer = showInsuranceOffersContainer;
    this.showOffersArrow = showOffersArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAncillaryInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout parameters, so the
    // caller must supply them when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAncillaryInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout parameters;
    // attaching is done separately below so that bind still receives the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_view_ancillary_insurance, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAncillaryInsuranceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after a break it
    // still holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.acceptInsuranceRadioButton;
      AppCompatRadioButton acceptInsuranceRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptInsuranceRadioButton == null) {
        break missingId;
      }

      id = R.id.insuranceName;
      CustomTextView insuranceName = ViewBindings.findChildViewById(rootView, id);
      if (insuranceName == null) {
        break missingId;
      }

      id = R.id.insuranceOffersCollection;
      SimpleCollectionView insuranceOffersCollection = ViewBindings.findChildViewById(rootView, id);
      if (insuranceOffersCollection == null) {
        break missingId;
      }

      id = R.id.insurancePriceText;
      CustomTextView insurancePriceText = ViewBindings.findChildViewById(rootView, id);
      if (insurancePriceText == null) {
        break missingId;
      }

      id = R.id.showInsuranceOffers;
      CustomTextView showInsuranceOffers = ViewBindings.findChildViewById(rootView, id);
      if (showInsuranceOffers == null) {
        break missingId;
      }

      id = R.id.showInsuranceOffersContainer;
      LinearLayout showInsuranceOffersContainer = ViewBindings.findChildViewById(rootView, id);
      if (showInsuranceOffersContainer == null) {
        break missingId;
      }

      id = R.id.showOffersArrow;
      ImageView showOffersArrow = ViewBindings.findChildViewById(rootView, id);
      if (showOffersArrow == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; a root that is not a LinearLayout
      // fails at this cast.
      return new ItemViewAncillaryInsuranceBinding((LinearLayout) rootView,
          acceptInsuranceRadioButton, insuranceName, insuranceOffersCollection, insurancePriceText,
          showInsuranceOffers, showInsuranceOffersContainer, showOffersArrow);
    }
    // Only a break reaches this line. Views later in the lookup order are never checked, so only
    // the first missing one is reported, by its full package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
