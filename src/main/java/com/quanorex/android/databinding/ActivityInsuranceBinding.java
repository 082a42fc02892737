/*
 * Binds the insurance screen layout by inflating it, finding ten child views by id beneath a
 * ConstraintLayout root and keeping them as non-null public fields. Both inflate overloads end in
 * bind, and bind is the only place that resolves views, so a binding obtained either way has every
 * field set. bind checks each view in a fixed order and stops at the first one that is absent. It
 * then turns that view's numeric id into a resource name for the exception message. After
 * construction, callers reach the top view through getRoot and the children through the fields,
 * with no further lookups.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.NavigateToSectionView;
import com.quanorex.common.views.PriceBreakdownAccess;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomSwitchView;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.InformationBlockView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

@SuppressWarnings("unused")
public final class ActivityInsuranceBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout. It stays private and is exposed only through getRoot,
   * which keeps its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InformationBlockView activityInsuranceInfoBlock;

  /**
   * This NestedScrollView is found by id among the root's children, so it is a different object
   * from the root.
   */
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final NavigateToSectionView holderData;

  @NonNull
  public final CustomSwitchView insuranceFormConsentCheckbox;

  @NonNull
  public final PickerTextField insuranceFormCountryPicker;

  @NonNull
  public final InformationBlockView insuranceInfo;

  @NonNull
  public final SimpleCollectionView insuranceList;

  @NonNull
  public final LinearLayout insurancePdfTerms;

  @NonNull
  public final PriceBreakdownAccess priceBreakdownAccess;

  @NonNull
  public final CustomTextView tvHeaderInfoInsurance;

  /**
   * The constructor is private, so instances only come from bind, which has already confirmed that
   * every argument is non-null.
   */
  private ActivityInsuranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull InformationBlockView activityInsuranceInfoBlock, @NonNull NestedScrollView container,
      @NonNull NavigateToSectionView holderData, @NonNull CustomSwitchView insuranceFormConsentCheckbox,
      @NonNull PickerTextField insuranceFormCountryPicker, @NonNull InformationBlockView insuranceInfo,
      @NonNull SimpleCollectionView insuranceList, @NonNull LinearLayout insurancePdfTerms,
      @NonNull PriceBreakdownAccess priceBreakdownAccess, @NonNull CustomTextView tvHeaderInfoInsurance) {
    this.rootView = rootView;
    this.activityInsuranceInfoBlock = activityInsuranceInfoBlock;
    this.container = container;
    this.holderData = holderData;
    this.insuranceFormConsentCheckbox = insuranceFormConsentCheckbox;
    this.insuranceFormCountryPicker = insuranceFormCountryPicker;
    this.insuranceInfo = insuranceInfo;
    this.insuranceList = insuranceList;
    this.insurancePdfTerms = insurancePdfTerms;
    this.priceBreakdownAccess = priceBreakdownAccess;
    this.tvHeaderInfoInsurance = tvHeaderInfoInsurance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything. The caller must place getRoot into a hierarchy or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false. The parent still supplies layout params for
    // the root. Attaching is done by hand below because inflating with attach set to true would
    // return the parent, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.activity_insurance, parent, false);
    // If attachToParent is true and parent is null, the addView call throws a
    // NullPointerException, so a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so after a break it holds the id that was not found.
    // The checks run in field order, so if holderData and insuranceList are both absent, the
    // message names holderData.
    missingId: {
      id = R.id.activityInsuranceInfoBlock;
      InformationBlockView activityInsuranceInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (activityInsuranceInfoBlock == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.holderData;
      NavigateToSectionView holderData = ViewBindings.findChildViewById(rootView, id);
      if (holderData == null) {
        break missingId;
      }

      id = R.id.insuranceFormConsentCheckbox;
      CustomSwitchView insuranceFormConsentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (insuranceFormConsentCheckbox == null) {
        break missingId;
      }

      id = R.id.insuranceFormCountryPicker;
      PickerTextField insuranceFormCountryPicker = ViewBindings.findChildViewById(rootView, id);
      if (insuranceFormCountryPicker == null) {
        break missingId;
      }

      id = R.id.insuranceInfo;
      InformationBlockView insuranceInfo = ViewBindings.findChildViewById(rootView, id);
      if (insuranceInfo == null) {
        break missingId;
      }

      id = R.id.insuranceList;
      SimpleCollectionView insuranceList = ViewBindings.findChildViewById(rootView, id);
      if (insuranceList == null) {
        break missingId;
      }

      id = R.id.insurancePdfTerms;
      LinearLayout insurancePdfTerms = ViewBindings.findChildViewById(rootView, id);
      if (insurancePdfTerms == null) {
        break missingId;
      }

      id = R.id.priceBreakdownAccess;
      PriceBreakdownAccess priceBreakdownAccess = ViewBindings.findChildViewById(rootView, id);
      if (priceBreakdownAccess == null) {
        break missingId;
      }

      id = R.id.tv_header_info_insurance;
      CustomTextView tvHeaderInfoInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderInfoInsurance == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout, for example when bind is handed a view from a different layout.
      return new ActivityInsuranceBinding((ConstraintLayout) rootView, activityInsuranceInfoBlock,
          container, holderData, insuranceFormConsentCheckbox, insuranceFormCountryPicker,
          insuranceInfo, insuranceList, insurancePdfTerms, priceBreakdownAccess,
          tvHeaderInfoInsurance);
    }
    // getResourceName turns the int id into a package:type/entry string, for example one ending in
    // id/insuranceList, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
