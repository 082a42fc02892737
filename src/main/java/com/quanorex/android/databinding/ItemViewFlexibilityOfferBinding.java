/*
 * Maps the item_view_flexibility_offer layout onto ten typed child fields plus its LinearLayout
 * root. Either inflate overload creates the view tree, adds it to a parent if asked, and hands the
 * root to bind. bind resolves the children in a fixed order and returns a fully populated
 * instance, or it throws NullPointerException naming the first id it could not find, so callers
 * never receive a binding with a null field. The fields are final and are set only by the private
 * constructor, so a binding keeps pointing at the tree it was made from.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ItemViewFlexibilityOfferBinding implements ViewBinding {
  /**
   * This is the same object that bind received; getRoot exposes it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView conditionsHeadText;

  @NonNull
  public final TextView extraInfo;

  /**
   * Because this field is typed as SimpleCollectionView, bind accepts only that class or a
   * subclass under this id. A view of another type throws ClassCastException at the assignment in
   * bind.
   */
  @NonNull
  public final SimpleCollectionView flexibilityItemConditions;

  @NonNull
  public final CustomTextView flexibilityOfferName;

  @NonNull
  public final LinearLayout flexibilityOfferNameContainer;

  @NonNull
  public final TextView knowMore;

  @NonNull
  public final ConstraintLayout offerContainer;

  @NonNull
  public final AppCompatRadioButton offerPriceRadioButton;

  @NonNull
  public final CustomTextView offerPriceView;

  @NonNull
  public final ImageView showConditionsArrow;

  private ItemViewFlexibilityOfferBinding(@NonNull LinearLayout rootView,
      @NonNull TextView conditionsHeadText, @NonNull TextView extraInfo,
      @NonNull SimpleCollectionView flexibilityItemConditions,
      @NonNull CustomTextView flexibilityOfferName,
      @NonNull LinearLayout flexibilityOfferNameContainer, @NonNull TextView knowMore,
      @NonNull ConstraintLayout offerContainer,
      @NonNull AppCompatRadioButton offerPriceRadioButton, @NonNull CustomTextView offerPriceView,
      @NonNull ImageView showConditionsArrow) {
    this.rootView = rootView;
    this.conditionsHeadText = conditionsHeadText;
    this.extraInfo = extraInfo;
    this.flexibilityItemConditions = flexibilityItemConditions;
    this.flexibilityOfferName = flexibilityOfferName;
    this.flexibilityOfferNameContainer = flexibilityOfferNameContainer;
    this.knowMore = knowMore;
    this.offerContainer = offerContainer;
    this.offerPriceRadioButton = offerPriceRadioButton;
    this.offerPriceView = offerPriceView;
    this.showConditionsArrow = showConditionsArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFlexibilityOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form with no parent, so no layout params are generated from a parent and the
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFlexibilityOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so inflate returns the layout's
    // own root rather than the parent, which is what bind expects. The parent still supplies
    // layout params, and addView below attaches the root. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_view_flexibility_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFlexibilityOfferBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups follow this sequence, so when several views are absent the error names the
      // earliest. For example, if both extraInfo and knowMore are missing, the message reports
      // extraInfo.
      id = R.id.conditionsHeadText;
      TextView conditionsHeadText = ViewBindings.findChildViewById(rootView, id);
      if (conditionsHeadText == null) {
        break missingId;
      }

      id = R.id.extraInfo;
      TextView extraInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo == null) {
        break missingId;
      }

      id = R.id.flexibilityItemConditions;
      SimpleCollectionView flexibilityItemConditions = ViewBindings.findChildViewById(rootView, id);
      if (flexibilityItemConditions == null) {
        break missingId;
      }

      id = R.id.flexibilityOfferName;
      CustomTextView flexibilityOfferName = ViewBindings.findChildViewById(rootView, id);
      if (flexibilityOfferName == null) {
        break missingId;
      }

      id = R.id.flexibilityOfferNameContainer;
      LinearLayout flexibilityOfferNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexibilityOfferNameContainer == null) {
        break missingId;
      }

      id = R.id.knowMore;
      TextView knowMore = ViewBindings.findChildViewById(rootView, id);
      if (knowMore == null) {
        break missingId;
      }

      id = R.id.offerContainer;
      ConstraintLayout offerContainer = ViewBindings.findChildViewById(rootView, id);
      if (offerContainer == null) {
        break missingId;
      }

      id = R.id.offerPriceRadioButton;
      AppCompatRadioButton offerPriceRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (offerPriceRadioButton == null) {
        break missingId;
      }

      id = R.id.offerPriceView;
      CustomTextView offerPriceView = ViewBindings.findChildViewById(rootView, id);
      if (offerPriceView == null) {
        break missingId;
      }

      id = R.id.showConditionsArrow;
      ImageView showConditionsArrow = ViewBindings.findChildViewById(rootView, id);
      if (showConditionsArrow == null) {
        break missingId;
      }

      // The cast comes last: a root that is not a LinearLayout passes every lookup and only then
      // throws ClassCastException.
      return new ItemViewFlexibilityOfferBinding((LinearLayout) rootView, conditionsHeadText,
          extraInfo, flexibilityItemConditions, flexibilityOfferName,
          flexibilityOfferNameContainer, knowMore, offerContainer, offerPriceRadioButton,
          offerPriceView, showConditionsArrow);
    }
    // id still holds the value assigned just before the failed lookup, so the message names the
    // exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
