/*
 * Wraps the inflated payment form layout, whose root is a RelativeLayout, and exposes 35 of its
 * descendant views as typed final fields so callers reach them without repeated id lookups.
 * Callers get an instance from either inflate overload, which inflates
 * R.layout.activity_payment_form and passes the result to bind, or from bind directly on a view
 * that is already inflated. bind looks up each required id in a fixed order and builds the object
 * only when every lookup succeeds and the root casts to RelativeLayout. The first id that resolves
 * to null ends the lookups and its resource name becomes the message of a NullPointerException.
 * After construction nothing changes, so each field stays tied to the same view for the object's
 * lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.booking.availability.ui.views.FlightInfoHeaderView;
import com.quanorex.common.payment.common.ui.view.DiscountShortcutView;
import com.quanorex.common.payment.common.ui.view.ExpirationPickerField;
import com.quanorex.common.payment.common.ui.view.PaymentMethodsCollectionView;
import com.quanorex.common.views.PriceBreakdownAccess;
import com.quanorex.core.ui.fields.PickerForCreditCardTextField;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomSwitchView;
import com.quanorex.core.ui.views.CustomTextView;

/**
 * Holds only final references, one for the root and one per required view. An instance exists only
 * after bind has found every required id under the root, which is what allows each public field to
 * be declared non-null.
 */
public final class ActivityPaymentFormBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as the concrete RelativeLayout, so callers can use
   * layout-specific methods without casting the result.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is assigned once in the constructor from a lookup that
   * bind has already checked for null, so reading it never yields null while the binding exists.
   */
  @NonNull
  public final View cvvSeparator;

  /**
   * Typed as LinearLayout, so the layout must declare this id on a LinearLayout or a subclass; a
   * view of another class under the same id makes bind throw ClassCastException instead of
   * returning a binding.
   */
  @NonNull
  public final LinearLayout onHoldInfoContainer;

  @NonNull
  public final TextView onHoldLimitTime;

  @NonNull
  public final CustomEditTextLayout paymentFormCardCityInput;

  @NonNull
  public final LinearLayout paymentFormCardCvvContainer;

  @NonNull
  public final ImageView paymentFormCardCvvHelpButton;

  @NonNull
  public final CustomEditTextLayout paymentFormCardCvvInput;

  @NonNull
  public final ExpirationPickerField paymentFormCardExpirationPicker;

  @NonNull
  public final CustomEditTextLayout paymentFormCardHolderNameInput;

  @NonNull
  public final CustomEditTextLayout paymentFormCardHolderSurnameInput;

  @NonNull
  public final CustomEditTextLayout paymentFormCardNumberInput;

  @NonNull
  public final LinearLayout paymentFormCardScanCamera;

  @NonNull
  public final LinearLayout paymentFormCardScanContainer;

  @NonNull
  public final View paymentFormCardScanDivider;

  @NonNull
  public final LinearLayout paymentFormCardScanNfc;

  @NonNull
  public final CustomEditTextLayout paymentFormCardStateInput;

  /**
   * Bound alongside paymentFormCardStateInput; both ids are required, so removing either from the
   * layout makes bind fail even if only one of them is ever used.
   */
  @NonNull
  public final PickerTextField paymentFormCardStatePicker;

  @NonNull
  public final CustomEditTextLayout paymentFormCardStoreNameInput;

  @NonNull
  public final CustomSwitchView paymentFormCardStoreSwitch;

  @NonNull
  public final CustomEditTextLayout paymentFormCardStreetInput;

  @NonNull
  public final PickerForCreditCardTextField paymentFormCardTypePicker;

  @NonNull
  public final CustomEditTextLayout paymentFormCardZipCodeInput;

  /**
   * The field name repeats the layout id paymentFormContainter exactly as spelled; bind looks the
   * view up by that id, so the layout must keep the same spelling.
   */
  @NonNull
  public final LinearLayout paymentFormContainter;

  @NonNull
  public final CustomTextView paymentFormDebugAutofill;

  @NonNull
  public final DiscountShortcutView paymentFormDiscountView;

  @NonNull
  public final FlightInfoHeaderView paymentFormFlightInfoHeaderView;

  @NonNull
  public final PickerTextField paymentFormIssuingCountryPicker;

  @NonNull
  public final PaymentMethodsCollectionView paymentFormMethodsView;

  @NonNull
  public final LinearLayout paymentFormPaypalContainter;

  @NonNull
  public final CustomTextView paymentFormPaypalInfoLabel;

  /**
   * Bound as a plain ScrollView, so only ScrollView methods are reachable through this field
   * without a further cast.
   */
  @NonNull
  public final ScrollView paymentFormScrollContainer;

  @NonNull
  public final CustomEditTextLayout paymentFormVoucherName;

  @NonNull
  public final CustomEditTextLayout paymentFormVoucherSurname;

  @NonNull
  public final PriceBreakdownAccess priceBreakdownAccess;

  @NonNull
  public final CustomSwitchView termsAndConditionsSwitch;

  private ActivityPaymentFormBinding(@NonNull RelativeLayout rootView, @NonNull View cvvSeparator,
      @NonNull LinearLayout onHoldInfoContainer, @NonNull TextView onHoldLimitTime,
      @NonNull CustomEditTextLayout paymentFormCardCityInput,
      @NonNull LinearLayout paymentFormCardCvvContainer,
      @NonNull ImageView paymentFormCardCvvHelpButton,
      @NonNull CustomEditTextLayout paymentFormCardCvvInput,
      @NonNull ExpirationPickerField paymentFormCardExpirationPicker,
      @NonNull CustomEditTextLayout paymentFormCardHolderNameInput,
      @NonNull CustomEditTextLayout paymentFormCardHolderSurnameInput,
      @NonNull CustomEditTextLayout paymentFormCardNumberInput,
      @NonNull LinearLayout paymentFormCardScanCamera,
      @NonNull LinearLayout paymentFormCardScanContainer, @NonNull View paymentFormCardScanDivider,
      @NonNull LinearLayout paymentFormCardScanNfc,
      @NonNull CustomEditTextLayout paymentFormCardStateInput,
      @NonNull PickerTextField paymentFormCardStatePicker,
      @NonNull CustomEditTextLayout paymentFormCardStoreNameInput,
      @NonNull CustomSwitchView paymentFormCardStoreSwitch,
      @NonNull CustomEditTextLayout paymentFormCardStreetInput,
      @NonNull PickerForCreditCardTextField paymentFormCardTypePicker,
      @NonNull CustomEditTextLayout paymentFormCardZipCodeInput,
      @NonNull LinearLayout paymentFormContainter, @NonNull CustomTextView paymentFormDebugAutofill,
      @NonNull DiscountShortcutView paymentFormDiscountView,
      @NonNull FlightInfoHeaderView paymentFormFlightInfoHeaderView,
      @NonNull PickerTextField paymentFormIssuingCountryPicker,
      @NonNull PaymentMethodsCollectionView paymentFormMethodsView,
      @NonNull LinearLayout paymentFormPaypalContainter,
      @NonNull CustomTextView paymentFormPaypalInfoLabel,
      @NonNull ScrollView paymentFormScrollContainer,
      @NonNull CustomEditTextLayout paymentFormVoucherName,
      @NonNull CustomEditTextLayout paymentFormVoucherSurname,
      @NonNull PriceBreakdownAccess priceBreakdownAccess,
      @NonNull CustomSwitchView termsAndConditionsSwitch) {
    // Plain reference stores with no checks, so the constructor relies entirely on bind having
    // rejected nulls first.
    this.rootView = rootView;
    this.cvvSeparator = cvvSeparator;
    this.onHoldInfoContainer = onHoldInfoContainer;
    this.onHoldLimitTime = onHoldLimitTime;
    this.paymentFormCardCityInput = paymentFormCardCityInput;
    this.paymentFormCardCvvContainer = paymentFormCardCvvContainer;
    this.paymentFormCardCvvHelpButton = paymentFormCardCvvHelpButton;
    this.paymentFormCardCvvInput = paymentFormCardCvvInput;
    this.paymentFormCardExpirationPicker = paymentFormCardExpirationPicker;
    this.paymentFormCardHolderNameInput = paymentFormCardHolderNameInput;
    this.paymentFormCardHolderSurnameInput = paymentFormCardHolderSurnameInput;
    this.paymentFormCardNumberInput = paymentFormCardNumberInput;
    this.paymentFormCardScanCamera = paymentFormCardScanCamera;
    this.paymentFormCardScanContainer = paymentFormCardScanContainer;
    this.paymentFormCardScanDivider = paymentFormCardScanDivider;
    this.paymentFormCardScanNfc = paymentFormCardScanNfc;
    this.paymentFormCardStateInput = paymentFormCardStateInput;
    this.paymentFormCardStatePicker = paymentFormCardStatePicker;
    this.paymentFormCardStoreNameInput = paymentFormCardStoreNameInput;
    this.paymentFormCardStoreSwitch = paymentFormCardStoreSwitch;
    this.paymentFormCardStreetInput = paymentFormCardStreetInput;
    this.paymentFormCardTypePicker = paymentFormCardTypePicker;
    this.paymentFormCardZipCodeInput = paymentFormCardZipCodeInput;
    this.paymentFormContainter = paymentFormContainter;
    this.paymentFormDebugAutofill = paymentFormDebugAutofill;
    this.paymentFormDiscountView = paymentFormDiscountView;
    this.paymentFormFlightInfoHeaderView = paymentFormFlightInfoHeaderView;
    this.paymentFormIssuingCountryPicker = paymentFormIssuingCountryPicker;
    this.paymentFormMethodsView = paymentFormMethodsView;
    this.paymentFormPaypalContainter = paymentFormPaypalContainter;
    this.paymentFormPaypalInfoLabel = paymentFormPaypalInfoLabel;
    this.paymentFormScrollContainer = paymentFormScrollContainer;
    this.paymentFormVoucherName = paymentFormVoucherName;
    this.paymentFormVoucherSurname = paymentFormVoucherSurname;
    this.priceBreakdownAccess = priceBreakdownAccess;
    this.termsAndConditionsSwitch = termsAndConditionsSwitch;
  }

  /**
   * Satisfies the ViewBinding contract; the covariant RelativeLayout return type is allowed
   * because the interface's View return is a supertype.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for callers with no parent, such as a screen that passes the root to
   * setContentView.
   */
  @NonNull
  public static ActivityPaymentFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the layout root gets no layout params
    // from a parent and is not added anywhere; the caller attaches it.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null: parent.addView is called directly, so a
   * null parent there throws NullPointerException before bind runs.
   */
  @NonNull
  public static ActivityPaymentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach true, LayoutInflater returns the
    // parent rather than the inflated root, and bind would then cast the parent to RelativeLayout.
    // Passing the parent still lets the root pick up layout params that match it.
    View root = inflater.inflate(R.layout.activity_payment_form, parent, false);
    // Attaching happens here, after inflation, so the returned root is the inflated layout
    // whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view surfaces here as the NullPointerException from bind, after the
    // root may already have been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view, not only one produced by inflate, as long as it is a RelativeLayout and all
   * 35 ids resolve under it.
   */
  @NonNull
  public static ActivityPaymentFormBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, for the error message below.
    int id;
    // The labeled block lets each null check jump straight to the error path with a single break,
    // instead of nesting 35 conditions or repeating the throw.
    missingId: {
      id = R.id.cvv_separator;
      // Returns the matching view under rootView, or null when no view carries this id; null is
      // the only failure this step checks for.
      View cvvSeparator = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in the order written here and stop at the first null. For example, if both
      // on_hold_limit_time and termsAndConditionsSwitch are absent, only on_hold_limit_time is
      // reported, because its lookup comes first.
      if (cvvSeparator == null) {
        break missingId;
      }

      id = R.id.on_hold_info_container;
      // The lookup method is generic, so the result is cast to the declared type at this
      // assignment; a matching id on a view of an incompatible class throws ClassCastException
      // here rather than breaking to the missing-id path.
      LinearLayout onHoldInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (onHoldInfoContainer == null) {
        break missingId;
      }

      id = R.id.on_hold_limit_time;
      TextView onHoldLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (onHoldLimitTime == null) {
        break missingId;
      }

      id = R.id.paymentFormCardCityInput;
      CustomEditTextLayout paymentFormCardCityInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormCardCityInput == null) {
        break missingId;
      }

      id = R.id.paymentFormCardCvvContainer;
      LinearLayout paymentFormCardCvvContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormCardCvvContainer == null) {
        break missingId;
      }

      id = R.id.paymentFormCardCvvHelpButton;
      ImageView paymentFormCardCvvHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormCardCvvHelpButton == null) {
        break missingId;
      }

      id = R.id.paymentFormCardCvvInput;
      CustomEditTextLayout paymentFormCardCvvInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormCardCvvInput == null) {
        break missingId;
      }

      id = R.id.paymentFormCardExpirationPicker;
      // Same pattern as the other lookups, but the declared type is the custom
      // ExpirationPickerField, so the layout must use that class for this id.
      ExpirationPickerField paymentFormCardExpirationPicker = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormCardExpirationPicker == null) {
        break missingId;
      }

      id = R.id.paymentFormCardHolderNameInput;
      CustomEditTextLayout paymentFormCardHolderNameInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormCardHolderNameInput == null) {
        break missingId;
      }

      id = R.id.paymentFormCardHolderSurnameInput;
      CustomEditTextLayout paymentFormCardHolderSurnameInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormCardHolderSurnameInput == null) {
        break missingId;
      }

      id = R.id.paymentFormCardNumberInput;
      CustomEditTextLayout paymentFormCardNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormCardNumberInput == null) {
        break missingId;
      }

      id = R.id.paymentFormCardScanCamera;
      LinearLayout paymentFormCardScanCamera = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormCardScanCamera == null) {
        break missingId;
      }

      id = R.id.paymentFormCardScanContainer;
      LinearLayout paymentFormCardScanContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormCardScanContainer == null) {
        break missingId;
      }

      id = R.id.paymentFormCardScanDivider;
      View paymentFormCardScanDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormCardScanDivider == null) {
        break missingId;
      }

      id = R.id.paymentFormCardScanNfc;
      LinearLayout paymentFormCardScanNfc = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormCardScanNfc == null) {
        break missingId;
      }

      id = R.id.paymentFormCardStateInput;
      CustomEditTextLayout paymentFormCardStateInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormCardStateInput == null) {
        break missingId;
      }

      id = R.id.paymentFormCardStatePicker;
      PickerTextField paymentFormCardStatePicker = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormCardStatePicker == null) {
        break missingId;
      }

      id = R.id.paymentFormCardStoreNameInput;
      CustomEditTextLayout paymentFormCardStoreNameInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormCardStoreNameInput == null) {
        break missingId;
      }

      id = R.id.paymentFormCardStoreSwitch;
      CustomSwitchView paymentFormCardStoreSwitch = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormCardStoreSwitch == null) {
        break missingId;
      }

      id = R.id.paymentFormCardStreetInput;
      CustomEditTextLayout paymentFormCardStreetInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormCardStreetInput == null) {
        break missingId;
      }

      id = R.id.paymentFormCardTypePicker;
      PickerForCreditCardTextField paymentFormCardTypePicker = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormCardTypePicker == null) {
        break missingId;
      }

      id = R.id.paymentFormCardZipCodeInput;
      CustomEditTextLayout paymentFormCardZipCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormCardZipCodeInput == null) {
        break missingId;
      }

      id = R.id.paymentFormContainter;
      LinearLayout paymentFormContainter = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormContainter == null) {
        break missingId;
      }

      id = R.id.paymentFormDebugAutofill;
      CustomTextView paymentFormDebugAutofill = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormDebugAutofill == null) {
        break missingId;
      }

      id = R.id.paymentFormDiscountView;
      DiscountShortcutView paymentFormDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormDiscountView == null) {
        break missingId;
      }

      id = R.id.paymentFormFlightInfoHeaderView;
      FlightInfoHeaderView paymentFormFlightInfoHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormFlightInfoHeaderView == null) {
        break missingId;
      }

      id = R.id.paymentFormIssuingCountryPicker;
      PickerTextField paymentFormIssuingCountryPicker = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormIssuingCountryPicker == null) {
        break missingId;
      }

      id = R.id.paymentFormMethodsView;
      PaymentMethodsCollectionView paymentFormMethodsView = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormMethodsView == null) {
        break missingId;
      }

      id = R.id.paymentFormPaypalContainter;
      LinearLayout paymentFormPaypalContainter = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormPaypalContainter == null) {
        break missingId;
      }

      id = R.id.paymentFormPaypalInfoLabel;
      CustomTextView paymentFormPaypalInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormPaypalInfoLabel == null) {
        break missingId;
      }

      id = R.id.paymentFormScrollContainer;
      ScrollView paymentFormScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormScrollContainer == null) {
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

      // Reached only when all 35 lookups succeeded. The cast of rootView happens after them, so a
      // non-RelativeLayout root still pays for every lookup before failing with
      // ClassCastException.
      return new ActivityPaymentFormBinding((RelativeLayout) rootView, cvvSeparator,
          onHoldInfoContainer, onHoldLimitTime, paymentFormCardCityInput, paymentFormCardCvvContainer,
          paymentFormCardCvvHelpButton, paymentFormCardCvvInput, paymentFormCardExpirationPicker,
          paymentFormCardHolderNameInput, paymentFormCardHolderSurnameInput,
          paymentFormCardNumberInput, paymentFormCardScanCamera, paymentFormCardScanContainer,
          paymentFormCardScanDivider, paymentFormCardScanNfc, paymentFormCardStateInput,
          paymentFormCardStatePicker, paymentFormCardStoreNameInput, paymentFormCardStoreSwitch,
          paymentFormCardStreetInput, paymentFormCardTypePicker, paymentFormCardZipCodeInput,
          paymentFormContainter, paymentFormDebugAutofill, paymentFormDiscountView,
          paymentFormFlightInfoHeaderView, paymentFormIssuingCountryPicker, paymentFormMethodsView,
          paymentFormPaypalContainter, paymentFormPaypalInfoLabel, paymentFormScrollContainer,
          paymentFormVoucherName, paymentFormVoucherSurname, priceBreakdownAccess,
          termsAndConditionsSwitch);
    }
    // Only reached through a break, so id is the first required id that was not found.
    // getResourceName gives the full "package:id/entry" form, which names the missing view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as an exception instead of returning null, which keeps bind's
    // @NonNull return type true; callers that must tolerate an incomplete layout have to catch
    // this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
