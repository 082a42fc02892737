/*
 * Binds the passengers info layout: a RelativeLayout root plus twenty view fields. Nineteen of
 * those fields are found by id, and one, container, is the root itself. inflate creates the tree
 * and passes its root to bind. bind checks each id in field order and throws a
 * NullPointerException naming the first absent view, so a returned binding has every field
 * non-null. Since container and getRoot return the same object, code may use either to reach the
 * root layout.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.booking.availability.ui.views.FlightInfoHeaderView;
import com.quanorex.booking.passengers.ui.views.PassengerContactInfoView;
import com.quanorex.booking.passengers.ui.views.PassengerInfoFormView;
import com.quanorex.common.views.BottomControlsView;
import com.quanorex.common.views.PriceBreakdownAccess;
import com.quanorex.core.ui.views.CustomTextView;

@SuppressWarnings("unused")
public final class ActivityPassengersInfoBinding implements ViewBinding {
  /**
   * This is the same instance as container; bind passes one cast root into both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aviosCalculatePointsContainer;

  @NonNull
  public final CustomTextView bonusPercentage;

  @NonNull
  public final TextView calculatePointsText;

  /**
   * Not looked up by id: bind assigns the root view itself to this field.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final CustomTextView formDebugAutofill;

  @NonNull
  public final LinearLayout formListContainer;

  @NonNull
  public final LinearLayout onHoldContainer;

  @NonNull
  public final BottomControlsView onHoldOptionsButtons;

  @NonNull
  public final TextView onHoldOptionsText;

  @NonNull
  public final ImageView partnerLogoImageView;

  @NonNull
  public final CustomTextView partnerNameTextView;

  @NonNull
  public final PassengerContactInfoView passengerContactInfoView;

  @NonNull
  public final PassengerInfoFormView passengerInfoFormView;

  @NonNull
  public final TextView passengerInfoLabel;

  @NonNull
  public final RecyclerView passengerList;

  @NonNull
  public final PriceBreakdownAccess priceBreakdownAccess;

  @NonNull
  public final LinearLayout santanderView;

  /**
   * This ScrollView is found among the root's children, so it is a different object from the
   * RelativeLayout root.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FlightInfoHeaderView summaryShortcutView;

  /**
   * The constructor is private and is reached only from bind. rootView and container always
   * receive the same object there.
   */
  private ActivityPassengersInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aviosCalculatePointsContainer, @NonNull CustomTextView bonusPercentage,
      @NonNull TextView calculatePointsText, @NonNull RelativeLayout container,
      @NonNull LinearLayout formContainer, @NonNull CustomTextView formDebugAutofill,
      @NonNull LinearLayout formListContainer, @NonNull LinearLayout onHoldContainer,
      @NonNull BottomControlsView onHoldOptionsButtons, @NonNull TextView onHoldOptionsText,
      @NonNull ImageView partnerLogoImageView, @NonNull CustomTextView partnerNameTextView,
      @NonNull PassengerContactInfoView passengerContactInfoView,
      @NonNull PassengerInfoFormView passengerInfoFormView, @NonNull TextView passengerInfoLabel,
      @NonNull RecyclerView passengerList, @NonNull PriceBreakdownAccess priceBreakdownAccess,
      @NonNull LinearLayout santanderView, @NonNull ScrollView scrollView,
      @NonNull FlightInfoHeaderView summaryShortcutView) {
    this.rootView = rootView;
    this.aviosCalculatePointsContainer = aviosCalculatePointsContainer;
    this.bonusPercentage = bonusPercentage;
    this.calculatePointsText = calculatePointsText;
    this.container = container;
    this.formContainer = formContainer;
    this.formDebugAutofill = formDebugAutofill;
    this.formListContainer = formListContainer;
    this.onHoldContainer = onHoldContainer;
    this.onHoldOptionsButtons = onHoldOptionsButtons;
    this.onHoldOptionsText = onHoldOptionsText;
    this.partnerLogoImageView = partnerLogoImageView;
    this.partnerNameTextView = partnerNameTextView;
    this.passengerContactInfoView = passengerContactInfoView;
    this.passengerInfoFormView = passengerInfoFormView;
    this.passengerInfoLabel = passengerInfoLabel;
    this.passengerList = passengerList;
    this.priceBreakdownAccess = priceBreakdownAccess;
    this.santanderView = santanderView;
    this.scrollView = scrollView;
    this.summaryShortcutView = summaryShortcutView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassengersInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassengersInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root. The parent argument still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_passengers_info, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassengersInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id being checked, so a break reports the earliest missing view. If both
    // formDebugAutofill and passengerList are absent, the message names formDebugAutofill.
    missingId: {
      id = R.id.aviosCalculatePointsContainer;
      LinearLayout aviosCalculatePointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (aviosCalculatePointsContainer == null) {
        break missingId;
      }

      id = R.id.bonusPercentage;
      CustomTextView bonusPercentage = ViewBindings.findChildViewById(rootView, id);
      if (bonusPercentage == null) {
        break missingId;
      }

      id = R.id.calculatePointsText;
      TextView calculatePointsText = ViewBindings.findChildViewById(rootView, id);
      if (calculatePointsText == null) {
        break missingId;
      }

      // The root is taken by casting rather than by lookup, because findChildViewById searches
      // only the root's children and never returns the root. A root that is not a RelativeLayout
      // throws ClassCastException here, before the remaining lookups run. A missing formContainer
      // is then never reported.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.formContainer;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.formDebugAutofill;
      CustomTextView formDebugAutofill = ViewBindings.findChildViewById(rootView, id);
      if (formDebugAutofill == null) {
        break missingId;
      }

      id = R.id.formListContainer;
      LinearLayout formListContainer = ViewBindings.findChildViewById(rootView, id);
      if (formListContainer == null) {
        break missingId;
      }

      id = R.id.onHoldContainer;
      LinearLayout onHoldContainer = ViewBindings.findChildViewById(rootView, id);
      if (onHoldContainer == null) {
        break missingId;
      }

      id = R.id.onHoldOptionsButtons;
      BottomControlsView onHoldOptionsButtons = ViewBindings.findChildViewById(rootView, id);
      if (onHoldOptionsButtons == null) {
        break missingId;
      }

      id = R.id.onHoldOptionsText;
      TextView onHoldOptionsText = ViewBindings.findChildViewById(rootView, id);
      if (onHoldOptionsText == null) {
        break missingId;
      }

      id = R.id.partnerLogoImageView;
      ImageView partnerLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (partnerLogoImageView == null) {
        break missingId;
      }

      id = R.id.partnerNameTextView;
      CustomTextView partnerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (partnerNameTextView == null) {
        break missingId;
      }

      id = R.id.passengerContactInfoView;
      PassengerContactInfoView passengerContactInfoView = ViewBindings.findChildViewById(rootView, id);
      if (passengerContactInfoView == null) {
        break missingId;
      }

      id = R.id.passengerInfoFormView;
      PassengerInfoFormView passengerInfoFormView = ViewBindings.findChildViewById(rootView, id);
      if (passengerInfoFormView == null) {
        break missingId;
      }

      id = R.id.passengerInfoLabel;
      TextView passengerInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (passengerInfoLabel == null) {
        break missingId;
      }

      // A RecyclerView found by id. The binding only holds it; adapters and layout managers are
      // left to the caller.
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

      id = R.id.santanderView;
      LinearLayout santanderView = ViewBindings.findChildViewById(rootView, id);
      if (santanderView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.summaryShortcutView;
      FlightInfoHeaderView summaryShortcutView = ViewBindings.findChildViewById(rootView, id);
      if (summaryShortcutView == null) {
        break missingId;
      }

      // This repeats the cast already made for container and yields the same object. It is passed
      // both as the private root and as the public container field.
      return new ActivityPassengersInfoBinding((RelativeLayout) rootView,
          aviosCalculatePointsContainer, bonusPercentage, calculatePointsText, container,
          formContainer, formDebugAutofill, formListContainer, onHoldContainer, onHoldOptionsButtons,
          onHoldOptionsText, partnerLogoImageView, partnerNameTextView, passengerContactInfoView,
          passengerInfoFormView, passengerInfoLabel, passengerList, priceBreakdownAccess,
          santanderView, scrollView, summaryShortcutView);
    }
    // Converts the failing id to its package:type/entry name. For a missing scrollView, the
    // message ends in id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
