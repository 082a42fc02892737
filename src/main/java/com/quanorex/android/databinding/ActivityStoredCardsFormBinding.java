/*
 * Wraps the view tree inflated from R.layout.activity_stored_cards_form and exposes fifteen of its
 * descendants as typed, non-null fields. Callers can inflate through either inflate overload, and
 * both end in bind, or they can pass an already inflated tree to bind directly. bind looks up each
 * required id in a fixed order. It then either builds the binding through the private constructor
 * or throws, naming the first id it could not find, so a returned instance never holds a null
 * view.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.payment.common.ui.view.ExpirationPickerField;
import com.quanorex.common.views.BottomControlsView;
import com.quanorex.core.ui.fields.PickerForCreditCardTextField;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomSwitchView;
import com.quanorex.core.ui.views.CustomTextButton;

public final class ActivityStoredCardsFormBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached through getRoot, which returns it
   * already typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from the R.id lookup of the same
   * name in bind and is never reassigned afterwards.
   */
  @NonNull
  public final BottomControlsView storedCardsFormBottomControls;

  @NonNull
  public final CustomTextButton storedCardsFormButtonSave;

  @NonNull
  public final ExpirationPickerField storedCardsFormCardExpirationPicker;

  @NonNull
  public final CustomEditTextLayout storedCardsFormCardHolderNameInput;

  @NonNull
  public final CustomEditTextLayout storedCardsFormCardHolderSurnameInput;

  @NonNull
  public final CustomEditTextLayout storedCardsFormCardNumberInput;

  @NonNull
  public final CustomEditTextLayout storedCardsFormCardStoreNameInput;

  @NonNull
  public final PickerForCreditCardTextField storedCardsFormCardTypePicker;

  @NonNull
  public final ScrollView storedCardsFormContainer;

  @NonNull
  public final CustomSwitchView storedCardsFormDefaultSwitch;

  @NonNull
  public final PickerTextField storedCardsFormIssuingCountryPicker;

  @NonNull
  public final CustomTextButton storedCardsFormScanButton;

  /**
   * This field shares its type with storedCardsFormCardTypePicker, and
   * storedCardsFormScanCountryPicker shares its type with storedCardsFormIssuingCountryPicker.
   * Because each is resolved from its own id, mixing two of them up in bind would still compile.
   */
  @NonNull
  public final PickerForCreditCardTextField storedCardsFormScanCardTypePicker;

  @NonNull
  public final LinearLayout storedCardsFormScanContainer;

  @NonNull
  public final PickerTextField storedCardsFormScanCountryPicker;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against null. Several parameters share a type, so the argument order in bind must
   * match this list exactly.
   */
  private ActivityStoredCardsFormBinding(@NonNull FrameLayout rootView,
      @NonNull BottomControlsView storedCardsFormBottomControls,
      @NonNull CustomTextButton storedCardsFormButtonSave,
      @NonNull ExpirationPickerField storedCardsFormCardExpirationPicker,
      @NonNull CustomEditTextLayout storedCardsFormCardHolderNameInput,
      @NonNull CustomEditTextLayout storedCardsFormCardHolderSurnameInput,
      @NonNull CustomEditTextLayout storedCardsFormCardNumberInput,
      @NonNull CustomEditTextLayout storedCardsFormCardStoreNameInput,
      @NonNull PickerForCreditCardTextField storedCardsFormCardTypePicker,
      @NonNull ScrollView storedCardsFormContainer,
      @NonNull CustomSwitchView storedCardsFormDefaultSwitch,
      @NonNull PickerTextField storedCardsFormIssuingCountryPicker,
      @NonNull CustomTextButton storedCardsFormScanButton,
      @NonNull PickerForCreditCardTextField storedCardsFormScanCardTypePicker,
      @NonNull LinearLayout storedCardsFormScanContainer,
      @NonNull PickerTextField storedCardsFormScanCountryPicker) {
    this.rootView = rootView;
    this.storedCardsFormBottomControls = storedCardsFormBottomControls;
    this.storedCardsFormButtonSave = storedCardsFormButtonSave;
    this.storedCardsFormCardExpirationPicker = storedCardsFormCardExpirationPicker;
    this.storedCardsFormCardHolderNameInput = storedCardsFormCardHolderNameInput;
    this.storedCardsFormCardHolderSurnameInput = storedCardsFormCardHolderSurnameInput;
    this.storedCardsFormCardNumberInput = storedCardsFormCardNumberInput;
    this.storedCardsFormCardStoreNameInput = storedCardsFormCardStoreNameInput;
    this.storedCardsFormCardTypePicker = storedCardsFormCardTypePicker;
    this.storedCardsFormContainer = storedCardsFormContainer;
    this.storedCardsFormDefaultSwitch = storedCardsFormDefaultSwitch;
    this.storedCardsFormIssuingCountryPicker = storedCardsFormIssuingCountryPicker;
    this.storedCardsFormScanButton = storedCardsFormScanButton;
    this.storedCardsFormScanCardTypePicker = storedCardsFormScanCardTypePicker;
    this.storedCardsFormScanContainer = storedCardsFormScanContainer;
    this.storedCardsFormScanCountryPicker = storedCardsFormScanCountryPicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout root gets no layout params from one, and the caller must attach
   * getRoot() itself.
   */
  @NonNull
  public static ActivityStoredCardsFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, because addView is called on
   * it. When attachToParent is false, a given parent only supplies layout params.
   */
  @NonNull
  public static ActivityStoredCardsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, and that root is what bind searches and casts to FrameLayout.
    View root = inflater.inflate(R.layout.activity_stored_cards_form, parent, false);
    // Adding the view by hand after inflating has the same effect as attachToRoot true, but root
    // still points at the inflated tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a FrameLayout. Otherwise the final cast throws
   * ClassCastException, even after every lookup has succeeded.
   */
  @NonNull
  public static ActivityStoredCardsFormBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    // Every successful path returns from inside this labeled block, so leaving it by break always
    // means a lookup failed.
    missingId: {
      // Lookups stop at the first null. For example, if both storedCardsFormButtonSave and
      // storedCardsFormScanButton are absent, the error names only storedCardsFormButtonSave.
      // findChildViewById takes its result type from the local variable, so a view of another
      // class under this id fails with ClassCastException instead of the missing-id error.
      id = R.id.storedCardsFormBottomControls;
      BottomControlsView storedCardsFormBottomControls = ViewBindings.findChildViewById(rootView, id);
      if (storedCardsFormBottomControls == null) {
        break missingId;
      }

      id = R.id.storedCardsFormButtonSave;
      CustomTextButton storedCardsFormButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (storedCardsFormButtonSave == null) {
        break missingId;
      }

      id = R.id.storedCardsFormCardExpirationPicker;
      ExpirationPickerField storedCardsFormCardExpirationPicker = ViewBindings.findChildViewById(rootView, id);
      if (storedCardsFormCardExpirationPicker == null) {
        break missingId;
      }

      id = R.id.storedCardsFormCardHolderNameInput;
      CustomEditTextLayout storedCardsFormCardHolderNameInput = ViewBindings.findChildViewById(rootView, id);
      if (storedCardsFormCardHolderNameInput == null) {
        break missingId;
      }

      id = R.id.storedCardsFormCardHolderSurnameInput;
      CustomEditTextLayout storedCardsFormCardHolderSurnameInput = ViewBindings.findChildViewById(rootView, id);
      if (storedCardsFormCardHolderSurnameInput == null) {
        break missingId;
      }

      id = R.id.storedCardsFormCardNumberInput;
      CustomEditTextLayout storedCardsFormCardNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (storedCardsFormCardNumberInput == null) {
        break missingId;
      }

      id = R.id.storedCardsFormCardStoreNameInput;
      CustomEditTextLayout storedCardsFormCardStoreNameInput = ViewBindings.findChildViewById(rootView, id);
      if (storedCardsFormCardStoreNameInput == null) {
        break missingId;
      }

      id = R.id.storedCardsFormCardTypePicker;
      PickerForCreditCardTextField storedCardsFormCardTypePicker = ViewBindings.findChildViewById(rootView, id);
      if (storedCardsFormCardTypePicker == null) {
        break missingId;
      }

      id = R.id.storedCardsFormContainer;
      ScrollView storedCardsFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (storedCardsFormContainer == null) {
        break missingId;
      }

      id = R.id.storedCardsFormDefaultSwitch;
      CustomSwitchView storedCardsFormDefaultSwitch = ViewBindings.findChildViewById(rootView, id);
      if (storedCardsFormDefaultSwitch == null) {
        break missingId;
      }

      id = R.id.storedCardsFormIssuingCountryPicker;
      PickerTextField storedCardsFormIssuingCountryPicker = ViewBindings.findChildViewById(rootView, id);
      if (storedCardsFormIssuingCountryPicker == null) {
        break missingId;
      }

      id = R.id.storedCardsFormScanButton;
      CustomTextButton storedCardsFormScanButton = ViewBindings.findChildViewById(rootView, id);
      if (storedCardsFormScanButton == null) {
        break missingId;
      }

      id = R.id.storedCardsFormScanCardTypePicker;
      PickerForCreditCardTextField storedCardsFormScanCardTypePicker = ViewBindings.findChildViewById(rootView, id);
      if (storedCardsFormScanCardTypePicker == null) {
        break missingId;
      }

      id = R.id.storedCardsFormScanContainer;
      LinearLayout storedCardsFormScanContainer = ViewBindings.findChildViewById(rootView, id);
      if (storedCardsFormScanContainer == null) {
        break missingId;
      }

      id = R.id.storedCardsFormScanCountryPicker;
      PickerTextField storedCardsFormScanCountryPicker = ViewBindings.findChildViewById(rootView, id);
      if (storedCardsFormScanCountryPicker == null) {
        break missingId;
      }

      // This line is reached only when all fifteen lookups returned views.
      return new ActivityStoredCardsFormBinding((FrameLayout) rootView,
          storedCardsFormBottomControls, storedCardsFormButtonSave,
          storedCardsFormCardExpirationPicker, storedCardsFormCardHolderNameInput,
          storedCardsFormCardHolderSurnameInput, storedCardsFormCardNumberInput,
          storedCardsFormCardStoreNameInput, storedCardsFormCardTypePicker, storedCardsFormContainer,
          storedCardsFormDefaultSwitch, storedCardsFormIssuingCountryPicker,
          storedCardsFormScanButton, storedCardsFormScanCardTypePicker, storedCardsFormScanContainer,
          storedCardsFormScanCountryPicker);
    }
    // getResourceName turns the numeric id into its full resource name for the message, for
    // example a name ending in id/storedCardsFormCardNumberInput when that input is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException rather than letting the binding hold
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
