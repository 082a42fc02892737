/*
 * Wraps the inflated payment-with-profile-cards layout so callers get typed, non-null references
 * to its twenty-two named child views plus the RelativeLayout root. Either inflate overload builds
 * the view tree and hands it to bind. bind looks up each child by id in a fixed order and stops at
 * the first one that is absent. Only bind constructs instances, so every binding holds a complete
 * set of views, and a missing view surfaces as a NullPointerException naming its resource id. The
 * binding keeps no other state and wires nothing between the views, so listeners, adapters and
 * visibility are left to the caller.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quanorex.android.R;
import com.quanorex.booking.availability.ui.views.FlightInfoHeaderView;
import com.quanorex.common.payment.common.ui.view.DiscountShortcutView;
import com.quanorex.common.views.PriceBreakdownAccess;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomSwitchView;
import com.quanorex.core.ui.views.CustomTextView;

/**
 * Instances are immutable: every field is final and assigned once in the private constructor, so a
 * binding stays tied to the one view tree it was made from, and inflating again yields a new
 * binding rather than updating this one.
 */
public final class ActivityPaymentWithProfileCardsBinding implements ViewBinding {
  /**
   * The top of the inflated tree, kept private and exposed through getRoot. bind casts the given
   * view to RelativeLayout, so a layout whose root is another type fails with a ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the view found under the id of the same name. Because bind
   * checks every lookup before calling the constructor, callers can use these fields without null
   * checks.
   */
  @NonNull
  public final LinearLayout extraInfoElements;

  @NonNull
  public final LinearLayout onHoldInfoContainer;

  @NonNull
  public final TextView onHoldLimitTime;

  @NonNull
  public final CustomEditTextLayout paymentFormVoucherName;

  @NonNull
  public final CustomEditTextLayout paymentFormVoucherSurname;

  @NonNull
  public final LinearLayout paymentWithProfileCardsAddNewCardButton;

  @NonNull
  public final CustomTextView paymentWithProfileCardsAddNewCardLabel;

  @NonNull
  public final CustomEditTextLayout paymentWithProfileCardsCardCityInput;

  @NonNull
  public final CustomEditTextLayout paymentWithProfileCardsCardEmailInput;

  /**
   * Both a text input and a picker are bound for the card state, and bind requires both ids to
   * exist in the layout, so neither can be dropped from the layout without also removing its field
   * and lookup here.
   */
  @NonNull
  public final CustomEditTextLayout paymentWithProfileCardsCardStateInput;

  @NonNull
  public final PickerTextField paymentWithProfileCardsCardStatePicker;

  @NonNull
  public final CustomEditTextLayout paymentWithProfileCardsCardStreetInput;

  @NonNull
  public final CustomEditTextLayout paymentWithProfileCardsCardZipCodeInput;

  @NonNull
  public final DiscountShortcutView paymentWithProfileCardsDiscountView;

  @NonNull
  public final FlightInfoHeaderView paymentWithProfileCardsFlightInfoHeaderView;

  @NonNull
  public final PickerTextField paymentWithProfileCardsIssuingCountryPicker;

  @NonNull
  public final LinearLayout paymentWithProfileCardsSavedCardsContainer;

  /**
   * The indicator and the pager below are bound separately and nothing in this class connects
   * them, so keeping tabs and pages in step has to be set up by the caller.
   */
  @NonNull
  public final TabLayout paymentWithProfileCardsSavedCardsPagerIndicator;

  @NonNull
  public final ViewPager paymentWithProfileCardsSavedCardsViewPager;

  @NonNull
  public final ScrollView paymentWithProfileCardsScrollContainer;

  @NonNull
  public final PriceBreakdownAccess priceBreakdownAccess;

  @NonNull
  public final CustomSwitchView termsAndConditionsSwitch;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument against null.
   */
  private ActivityPaymentWithProfileCardsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout extraInfoElements, @NonNull LinearLayout onHoldInfoContainer,
      @NonNull TextView onHoldLimitTime, @NonNull CustomEditTextLayout paymentFormVoucherName,
      @NonNull CustomEditTextLayout paymentFormVoucherSurname,
      @NonNull LinearLayout paymentWithProfileCardsAddNewCardButton,
      @NonNull CustomTextView paymentWithProfileCardsAddNewCardLabel,
      @NonNull CustomEditTextLayout paymentWithProfileCardsCardCityInput,
      @NonNull CustomEditTextLayout paymentWithProfileCardsCardEmailInput,
      @NonNull CustomEditTextLayout paymentWithProfileCardsCardStateInput,
      @NonNull PickerTextField paymentWithProfileCardsCardStatePicker,
      @NonNull CustomEditTextLayout paymentWithProfileCardsCardStreetInput,
      @NonNull CustomEditTextLayout paymentWithProfileCardsCardZipCodeInput,
      @NonNull DiscountShortcutView paymentWithProfileCardsDiscountView,
      @NonNull FlightInfoHeaderView paymentWithProfileCardsFlightInfoHeaderView,
      @NonNull PickerTextField paymentWithProfileCardsIssuingCountryPicker,
      @NonNull LinearLayout paymentWithProfileCardsSavedCardsContainer,
      @NonNull TabLayout paymentWithProfileCardsSavedCardsPagerIndicator,
      @NonNull ViewPager paymentWithProfileCardsSavedCardsViewPager,
      @NonNull ScrollView paymentWithProfileCardsScrollContainer,
      @NonNull PriceBreakdownAccess priceBreakdownAccess,
      @NonNull CustomSwitchView termsAndConditionsSwitch) {
    this.rootView = rootView;
    this.extraInfoElements = extraInfoElements;
    this.onHoldInfoContainer = onHoldInfoContainer;
    this.onHoldLimitTime = onHoldLimitTime;
    this.paymentFormVoucherName = paymentFormVoucherName;
    this.paymentFormVoucherSurname = paymentFormVoucherSurname;
    this.paymentWithProfileCardsAddNewCardButton = paymentWithProfileCardsAddNewCardButton;
    this.paymentWithProfileCardsAddNewCardLabel = paymentWithProfileCardsAddNewCardLabel;
    this.paymentWithProfileCardsCardCityInput = paymentWithProfileCardsCardCityInput;
    this.paymentWithProfileCardsCardEmailInput = paymentWithProfileCardsCardEmailInput;
    this.paymentWithProfileCardsCardStateInput = paymentWithProfileCardsCardStateInput;
    this.paymentWithProfileCardsCardStatePicker = paymentWithProfileCardsCardStatePicker;
    this.paymentWithProfileCardsCardStreetInput = paymentWithProfileCardsCardStreetInput;
    this.paymentWithProfileCardsCardZipCodeInput = paymentWithProfileCardsCardZipCodeInput;
    this.paymentWithProfileCardsDiscountView = paymentWithProfileCardsDiscountView;
    this.paymentWithProfileCardsFlightInfoHeaderView = paymentWithProfileCardsFlightInfoHeaderView;
    this.paymentWithProfileCardsIssuingCountryPicker = paymentWithProfileCardsIssuingCountryPicker;
    this.paymentWithProfileCardsSavedCardsContainer = paymentWithProfileCardsSavedCardsContainer;
    this.paymentWithProfileCardsSavedCardsPagerIndicator = paymentWithProfileCardsSavedCardsPagerIndicator;
    this.paymentWithProfileCardsSavedCardsViewPager = paymentWithProfileCardsSavedCardsViewPager;
    this.paymentWithProfileCardsScrollContainer = paymentWithProfileCardsScrollContainer;
    this.priceBreakdownAccess = priceBreakdownAccess;
    this.termsAndConditionsSwitch = termsAndConditionsSwitch;
  }

  /**
   * Meets the ViewBinding contract with the narrower RelativeLayout type and returns the very view
   * passed to bind, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attach. With no parent, the
   * root's layout attributes are not turned into layout params.
   */
  @NonNull
  public static ActivityPaymentWithProfileCardsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentWithProfileCardsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. The parent, if given, only
    // supplies layout params, and the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_payment_with_profile_cards, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException. If
    // attachToParent is false, the caller must add the view to a hierarchy itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same id checks as a direct bind call, so an incomplete layout fails only after
    // inflation, and, when attaching, after the view was already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree carries all twenty-two ids and whose own type is
   * RelativeLayout. Lookups run in field order, so when several views are missing the exception
   * names the first one in that order.
   */
  @NonNull
  public static ActivityPaymentWithProfileCardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The labelled block is the only path to the constructor: a null lookup breaks out with id
    // still holding the failed id, and the code after the block turns that id into the error. For
    // example, if paymentFormVoucherName is missing, the first four lookups pass, id stays
    // R.id.paymentFormVoucherName, and the message ends with that resource's full name.
    missingId: {
      id = R.id.extraInfoElements;
      // findChildViewById searches the views beneath rootView, and its result is assigned straight
      // to the declared type. A view that has this id but an incompatible class therefore fails
      // with ClassCastException rather than the missing-view message.
      LinearLayout extraInfoElements = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoElements == null) {
        break missingId;
      }

      id = R.id.onHoldInfoContainer;
      LinearLayout onHoldInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (onHoldInfoContainer == null) {
        break missingId;
      }

      id = R.id.onHoldLimitTime;
      TextView onHoldLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (onHoldLimitTime == null) {
        break missingId;
      }

      id = R.id.paymentFormVoucherName;
      CustomEditTextLayout paymentFormVoucherName = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormVoucherName == null) {
        break missingId;
      }

      id = R.id.paymentFormVoucherSurname;
      CustomEditTextLayout paymentFormVoucherSurname = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormVoucherSurname == null) {
        break missingId;
      }

      id = R.id.paymentWithProfileCardsAddNewCardButton;
      LinearLayout paymentWithProfileCardsAddNewCardButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentWithProfileCardsAddNewCardButton == null) {
        break missingId;
      }

      id = R.id.paymentWithProfileCardsAddNewCardLabel;
      CustomTextView paymentWithProfileCardsAddNewCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentWithProfileCardsAddNewCardLabel == null) {
        break missingId;
      }

      id = R.id.paymentWithProfileCardsCardCityInput;
      CustomEditTextLayout paymentWithProfileCardsCardCityInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentWithProfileCardsCardCityInput == null) {
        break missingId;
      }

      id = R.id.paymentWithProfileCardsCardEmailInput;
      CustomEditTextLayout paymentWithProfileCardsCardEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentWithProfileCardsCardEmailInput == null) {
        break missingId;
      }

      id = R.id.paymentWithProfileCardsCardStateInput;
      CustomEditTextLayout paymentWithProfileCardsCardStateInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentWithProfileCardsCardStateInput == null) {
        break missingId;
      }

      id = R.id.paymentWithProfileCardsCardStatePicker;
      PickerTextField paymentWithProfileCardsCardStatePicker = ViewBindings.findChildViewById(rootView, id);
      if (paymentWithProfileCardsCardStatePicker == null) {
        break missingId;
      }

      id = R.id.paymentWithProfileCardsCardStreetInput;
      CustomEditTextLayout paymentWithProfileCardsCardStreetInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentWithProfileCardsCardStreetInput == null) {
        break missingId;
      }

      id = R.id.paymentWithProfileCardsCardZipCodeInput;
      CustomEditTextLayout paymentWithProfileCardsCardZipCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentWithProfileCardsCardZipCodeInput == null) {
        break missingId;
      }

      id = R.id.paymentWithProfileCardsDiscountView;
      DiscountShortcutView paymentWithProfileCardsDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (paymentWithProfileCardsDiscountView == null) {
        break missingId;
      }

      id = R.id.paymentWithProfileCardsFlightInfoHeaderView;
      FlightInfoHeaderView paymentWithProfileCardsFlightInfoHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (paymentWithProfileCardsFlightInfoHeaderView == null) {
        break missingId;
      }

      id = R.id.paymentWithProfileCardsIssuingCountryPicker;
      PickerTextField paymentWithProfileCardsIssuingCountryPicker = ViewBindings.findChildViewById(rootView, id);
      if (paymentWithProfileCardsIssuingCountryPicker == null) {
        break missingId;
      }

      id = R.id.paymentWithProfileCardsSavedCardsContainer;
      LinearLayout paymentWithProfileCardsSavedCardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentWithProfileCardsSavedCardsContainer == null) {
        break missingId;
      }

      id = R.id.paymentWithProfileCardsSavedCardsPagerIndicator;
      TabLayout paymentWithProfileCardsSavedCardsPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (paymentWithProfileCardsSavedCardsPagerIndicator == null) {
        break missingId;
      }

      id = R.id.paymentWithProfileCardsSavedCardsViewPager;
      ViewPager paymentWithProfileCardsSavedCardsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (paymentWithProfileCardsSavedCardsViewPager == null) {
        break missingId;
      }

      id = R.id.paymentWithProfileCardsScrollContainer;
      ScrollView paymentWithProfileCardsScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentWithProfileCardsScrollContainer == null) {
        break missingId;
      }

      id = R.id.priceBreakdownAccess;
      PriceBreakdownAccess priceBreakdownAccess = ViewBindings.findChildViewById(rootView, id);
      if (priceBreakdownAccess == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsSwitch;
      CustomSwitchView termsAndConditionsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsSwitch == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null. The root is cast here, after
      // the child checks, so a wrong root type shows up only once every child was found.
      return new ActivityPaymentWithProfileCardsBinding((RelativeLayout) rootView, extraInfoElements,
          onHoldInfoContainer, onHoldLimitTime, paymentFormVoucherName, paymentFormVoucherSurname,
          paymentWithProfileCardsAddNewCardButton, paymentWithProfileCardsAddNewCardLabel,
          paymentWithProfileCardsCardCityInput, paymentWithProfileCardsCardEmailInput,
          paymentWithProfileCardsCardStateInput, paymentWithProfileCardsCardStatePicker,
          paymentWithProfileCardsCardStreetInput, paymentWithProfileCardsCardZipCodeInput,
          paymentWithProfileCardsDiscountView, paymentWithProfileCardsFlightInfoHeaderView,
          paymentWithProfileCardsIssuingCountryPicker, paymentWithProfileCardsSavedCardsContainer,
          paymentWithProfileCardsSavedCardsPagerIndicator, paymentWithProfileCardsSavedCardsViewPager,
          paymentWithProfileCardsScrollContainer, priceBreakdownAccess, termsAndConditionsSwitch);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields, so callers never receive a partial
    // one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
