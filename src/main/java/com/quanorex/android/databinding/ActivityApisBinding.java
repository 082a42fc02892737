/*
 * Binds the views of the activity_apis layout, whose root is a ScrollView, to twenty public typed
 * fields. inflate always inflates without attaching, optionally adds the root to a parent, then
 * calls bind. bind checks nineteen child ids in a fixed order and stops at the first missing one
 * with a NullPointerException that names it. The scrollView field is not looked up by id; it is
 * the root itself, so scrollView and getRoot() refer to the same object. Once a binding is built,
 * every field is non-null.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.checkin.apis.ui.views.ApisPassengerNavigationView;
import com.quanorex.checkin.apis.ui.views.PassengerApisView;
import com.quanorex.common.views.NavigateToSectionView;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomSwitchView;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityApisBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Named exactly as its layout id R.id.EmergencyPhoneTextInput, capital letter included. The
   * field name plays no part in the lookup, which goes only by that id in bind.
   */
  @NonNull
  public final CustomEditTextLayout EmergencyPhoneTextInput;

  @NonNull
  public final NavigateToSectionView additionalInformationMenuOption;

  @NonNull
  public final LinearLayout disclaimerView;

  @NonNull
  public final CustomEditTextLayout emergencyContactNameView;

  @NonNull
  public final CustomSwitchView emergencyContactSwitch1;

  @NonNull
  public final CustomSwitchView emergencyContactSwitch2;

  @NonNull
  public final NavigateToSectionView frequentFlyerMenuOption;

  @NonNull
  public final PassengerApisView infantPassengerApisView;

  @NonNull
  public final LinearLayout infantPassengerContainer;

  @NonNull
  public final CustomTextView infantPassengerNameText;

  @NonNull
  public final LinearLayout llEmergencyField;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final PassengerApisView passengerApisView;

  @NonNull
  public final ApisPassengerNavigationView passengerNavigationView;

  @NonNull
  public final PickerTextField phonePrefixPicker;

  @NonNull
  public final CheckBox saveDocsCheck;

  @NonNull
  public final LinearLayout saveDocumentContainer;

  /**
   * Holds the root view, not a child. bind fills it by casting rootView rather than by searching
   * for an id.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomTextView skipCheckinButtonBottom;

  @NonNull
  public final CustomTextView submitButton;

  /**
   * Private so that instances come only from bind, which ensures all twenty-one arguments are
   * non-null views of the expected types.
   */
  private ActivityApisBinding(@NonNull ScrollView rootView,
      @NonNull CustomEditTextLayout EmergencyPhoneTextInput,
      @NonNull NavigateToSectionView additionalInformationMenuOption,
      @NonNull LinearLayout disclaimerView,
      @NonNull CustomEditTextLayout emergencyContactNameView,
      @NonNull CustomSwitchView emergencyContactSwitch1,
      @NonNull CustomSwitchView emergencyContactSwitch2,
      @NonNull NavigateToSectionView frequentFlyerMenuOption,
      @NonNull PassengerApisView infantPassengerApisView,
      @NonNull LinearLayout infantPassengerContainer,
      @NonNull CustomTextView infantPassengerNameText, @NonNull LinearLayout llEmergencyField,
      @NonNull LinearLayout parentContainer, @NonNull PassengerApisView passengerApisView,
      @NonNull ApisPassengerNavigationView passengerNavigationView,
      @NonNull PickerTextField phonePrefixPicker, @NonNull CheckBox saveDocsCheck,
      @NonNull LinearLayout saveDocumentContainer, @NonNull ScrollView scrollView,
      @NonNull CustomTextView skipCheckinButtonBottom, @NonNull CustomTextView submitButton) {
    this.rootView = rootView;
    this.EmergencyPhoneTextInput = EmergencyPhoneTextInput;
    this.additionalInformationMenuOption = additionalInformationMenuOption;
    this.disclaimerView = disclaimerView;
    this.emergencyContactNameView = emergencyContactNameView;
    this.emergencyContactSwitch1 = emergencyContactSwitch1;
    this.emergencyContactSwitch2 = emergencyContactSwitch2;
    this.frequentFlyerMenuOption = frequentFlyerMenuOption;
    this.infantPassengerApisView = infantPassengerApisView;
    this.infantPassengerContainer = infantPassengerContainer;
    this.infantPassengerNameText = infantPassengerNameText;
    this.llEmergencyField = llEmergencyField;
    this.parentContainer = parentContainer;
    this.passengerApisView = passengerApisView;
    this.passengerNavigationView = passengerNavigationView;
    this.phonePrefixPicker = phonePrefixPicker;
    this.saveDocsCheck = saveDocsCheck;
    this.saveDocumentContainer = saveDocumentContainer;
    this.scrollView = scrollView;
    this.skipCheckinButtonBottom = skipCheckinButtonBottom;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and the layout_ attributes on its root element
    // produce no layout params. The caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the ScrollView root rather than the
    // parent, which bind requires for its casts. A given parent still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_apis, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException, so callers
    // that ask for attachment must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so whichever check breaks out leaves id holding that
    // view's id. For example, if only saveDocsCheck is missing, fifteen lookups succeed, id is
    // R.id.saveDocsCheck at the break, and the final message names saveDocsCheck.
    missingId: {
      id = R.id.EmergencyPhoneTextInput;
      CustomEditTextLayout EmergencyPhoneTextInput = ViewBindings.findChildViewById(rootView, id);
      if (EmergencyPhoneTextInput == null) {
        break missingId;
      }

      id = R.id.additionalInformationMenuOption;
      NavigateToSectionView additionalInformationMenuOption = ViewBindings.findChildViewById(rootView, id);
      if (additionalInformationMenuOption == null) {
        break missingId;
      }

      id = R.id.disclaimerView;
      LinearLayout disclaimerView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerView == null) {
        break missingId;
      }

      id = R.id.emergencyContactNameView;
      CustomEditTextLayout emergencyContactNameView = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactNameView == null) {
        break missingId;
      }

      id = R.id.emergencyContactSwitch1;
      CustomSwitchView emergencyContactSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactSwitch1 == null) {
        break missingId;
      }

      id = R.id.emergencyContactSwitch2;
      CustomSwitchView emergencyContactSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactSwitch2 == null) {
        break missingId;
      }

      id = R.id.frequentFlyerMenuOption;
      NavigateToSectionView frequentFlyerMenuOption = ViewBindings.findChildViewById(rootView, id);
      if (frequentFlyerMenuOption == null) {
        break missingId;
      }

      id = R.id.infantPassengerApisView;
      PassengerApisView infantPassengerApisView = ViewBindings.findChildViewById(rootView, id);
      if (infantPassengerApisView == null) {
        break missingId;
      }

      id = R.id.infantPassengerContainer;
      LinearLayout infantPassengerContainer = ViewBindings.findChildViewById(rootView, id);
      if (infantPassengerContainer == null) {
        break missingId;
      }

      id = R.id.infantPassengerNameText;
      CustomTextView infantPassengerNameText = ViewBindings.findChildViewById(rootView, id);
      if (infantPassengerNameText == null) {
        break missingId;
      }

      id = R.id.llEmergencyField;
      LinearLayout llEmergencyField = ViewBindings.findChildViewById(rootView, id);
      if (llEmergencyField == null) {
        break missingId;
      }

      id = R.id.parentContainer;
      LinearLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.passengerApisView;
      PassengerApisView passengerApisView = ViewBindings.findChildViewById(rootView, id);
      if (passengerApisView == null) {
        break missingId;
      }

      id = R.id.passengerNavigationView;
      ApisPassengerNavigationView passengerNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (passengerNavigationView == null) {
        break missingId;
      }

      id = R.id.phonePrefixPicker;
      PickerTextField phonePrefixPicker = ViewBindings.findChildViewById(rootView, id);
      if (phonePrefixPicker == null) {
        break missingId;
      }

      id = R.id.saveDocsCheck;
      CheckBox saveDocsCheck = ViewBindings.findChildViewById(rootView, id);
      if (saveDocsCheck == null) {
        break missingId;
      }

      id = R.id.saveDocumentContainer;
      LinearLayout saveDocumentContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveDocumentContainer == null) {
        break missingId;
      }

      // The root is cast here, between the saveDocumentContainer and skipCheckinButtonBottom
      // checks. A root that is not a ScrollView therefore throws ClassCastException before the
      // last two ids are checked and never reaches the missing-id message.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.skipCheckinButtonBottom;
      CustomTextView skipCheckinButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (skipCheckinButtonBottom == null) {
        break missingId;
      }

      id = R.id.submitButton;
      CustomTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // This cast repeats the one above on the same object, so the private rootView and the public
      // scrollView both receive that ScrollView.
      return new ActivityApisBinding((ScrollView) rootView, EmergencyPhoneTextInput,
          additionalInformationMenuOption, disclaimerView, emergencyContactNameView,
          emergencyContactSwitch1, emergencyContactSwitch2, frequentFlyerMenuOption,
          infantPassengerApisView, infantPassengerContainer, infantPassengerNameText,
          llEmergencyField, parentContainer, passengerApisView, passengerNavigationView,
          phonePrefixPicker, saveDocsCheck, saveDocumentContainer, scrollView,
          skipCheckinButtonBottom, submitButton);
    }
    // getResourceName maps the id to its package:id/name text. For a missing submitButton, the
    // message ends with id/submitButton rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so neither bind nor the two inflate overloads declare a
    // throws clause, and callers are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
