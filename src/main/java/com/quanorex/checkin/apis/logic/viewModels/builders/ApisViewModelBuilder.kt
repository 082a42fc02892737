/*
 * Assembles the view model for the APIS check-in screen of the current passenger from the
 * presenter state and the shared check-in state. The full build validates the passenger and any
 * attached infant, then works out the required fields from the security information response. From
 * these it derives the navigation, passenger fields, infant fields, submit button and five
 * emergency-contact fields. The gender-only build keeps the same output shape but delegates only
 * gender fields, omits infant data and leaves the submit button ungated. Both paths look up the
 * current passenger by id with a non-null assertion, so an id missing from the check-in state
 * throws.
 */
package com.quanorex.checkin.apis.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.checkin.apis.logic.helpers.PassengerApisHelper
import com.quanorex.checkin.apis.logic.models.PassengerApis
import com.quanorex.checkin.apis.logic.state.ApisPresenterState
import com.quanorex.checkin.apis.logic.validators.PassengerApisValidationResult
import com.quanorex.checkin.apis.logic.validators.PassengerApisValidator
import com.quanorex.checkin.apis.logic.viewModels.ApisViewModel
import com.quanorex.checkin.apis.ui.ApisViewController
import com.quanorex.checkin.models.CheckinPassenger
import com.quanorex.checkin.models.CheckinState
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.services.trm.responses.GetSecurityInformationResponse
import com.quanorex.core.services.trm.responses.entities.RequiredField
import com.quanorex.core.services.trm.responses.entities.RequiredFields
import com.quanorex.core.ui.viewModels.ButtonFieldViewModel
import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.ButtonFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.CheckboxFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder

import javax.inject.Inject

import org.apache.commons.lang3.text.WordUtils

/**
 * Holds only the four injected collaborators, so repeated builds from the same inputs produce
 * equivalent view models.
 */
class ApisViewModelBuilder @Inject constructor(
	private val passengerNavigationViewModelBuilder: PassengerNavigationViewModelBuilder,
	private val passengerFieldsViewModelBuilder: PassengerFieldsViewModelBuilder,
	private val passengerApisValidator: PassengerApisValidator,
	private val localizationUtils: LocalizationUtils
) {
	/**
	 * Validation runs first because its result feeds the navigation, the passenger fields, the
	 * submit button and every validity flag on the emergency-contact fields.
	 */
	fun build(presenterState: ApisPresenterState, checkinState: CheckinState): ApisViewModel {
		val currentPassenger = presenterState.currentPassengerApis
		val getSecurityInformationResponse = checkinState.getSecurityInformationResponse
		val validationResults = passengerApisValidator.validate(
			currentPassenger,
			getSecurityInformationResponse
		)
		// Null when the passenger has no infant; the submit button treats a null result as valid,
		// so a passenger without an infant is gated only on their own validation.
		val infantValidatedResults = getInfantValidation(
			currentPassenger.infant,
			getSecurityInformationResponse
		)
		// Computed once here and shared by all five emergency fields and by the checkbox gate
		// below, so they all agree on what is required.
		val requiredFieldsForPassenger = PassengerApisHelper.getRequiredFieldsForPassenger(getSecurityInformationResponse, currentPassenger)
		
		// Decides only the submit button label: check-in on the last passenger, next otherwise.
		val isLastPassenger = PassengerApisHelper.isLastPassenger(checkinState, currentPassenger)
		// Both emergency contact confirmations must be checked when the contact name is required
		val emergencySwitchesChecked = !requiredFieldsForPassenger.requires(RequiredField.EMERGENCY_CONTACT_NAME) ||
			(currentPassenger.emergencyContact?.check1 == true && currentPassenger.emergencyContact?.check2 == true)
		// The emergency checkbox view models are always built valid, so this flag is what actually
		// stops submission while either confirmation is unchecked.
		val submitButtonField = getSubmitButtonField(
			validationResults,
			infantValidatedResults,
			isLastPassenger,
			emergencySwitchesChecked
		)
		
		// Non-null only when an infant exists; getInfantValidation returns a result in exactly
		// that case, so both conditions in getInfantFields hold together.
		val infantFields = getInfantFields(currentPassenger.infant, checkinState, infantValidatedResults)
		// Despite the variable name, this holds the infant's display name in title case, not the
		// adult passenger's name, and it is null when no infant is attached.
		val passengerName = getInfantName(checkinState.getPassengerWithId(currentPassenger.id), currentPassenger.infant)
		// The elvis binds tighter than the disjunction, so this reads as (optional info contains
		// CONTACT_DATA, or false if that list is null) OR required info contains EMERGENCY_DATA;
		// both matches are case-sensitive here.
		val showStickyInfo = checkinState.getPassengerWithId(currentPassenger.id)!!.optionalInformation?.contains("CONTACT_DATA") ?: false || checkinState.getPassengerWithId(currentPassenger.id)!!.requiredInformation.contains("EMERGENCY_DATA")
		// True as soon as two or more passengers are selected for check-in.
		val shouldDrawAsOneOfMany = shouldShowSkipButton(checkinState)
		
		// The constructor arguments are positional, so their order must match the ApisViewModel
		// declaration. The countries list is asserted non-null here and throws if it has not been
		// loaded.
		return ApisViewModel(
			passengerNavigationViewModelBuilder.build(checkinState, currentPassenger, presenterState.passengerApisList, validationResults),
			passengerFieldsViewModelBuilder.build(currentPassenger, validationResults, getSecurityInformationResponse, checkinState.statesByCountry, checkinState.countries!!),
			passengerName, infantFields, submitButtonField, shouldDrawAsOneOfMany, showStickyInfo,
			getEmergencyNameField(requiredFieldsForPassenger, currentPassenger, validationResults),
			getEmergencyPhoneField(requiredFieldsForPassenger, currentPassenger, validationResults),
			getPickerFieldViewModel(currentPassenger.emergencyContact?.phoneCode?.code ?: "", requiredFieldsForPassenger, checkinState.phoneCodes ?: emptyList()),
			getEmergencyCheck1(requiredFieldsForPassenger, currentPassenger.emergencyContact?.check1 == true),
			getEmergencyCheck2(requiredFieldsForPassenger, currentPassenger.emergencyContact?.check2 == true)
		)
	}
	
	/**
	 * Enabled and visible only when the phone is required. It falls back to an empty value when
	 * there is no emergency contact, and it is marked invalid only when the validator lists the
	 * phone field.
	 */
	private fun getEmergencyPhoneField(requiredFields: RequiredFields, currentPassenger: PassengerApis, validationResults: PassengerApisValidationResult): TextFieldViewModel {
		return TextFieldViewModelBuilder(ApisViewController.EmergencyContactField.EMERGENCY_CONTACT_PHONE.name)
			.setEnabled(requiredFields.requires(RequiredField.EMERGENCY_CONTACT_PHONE))
			.setEraseIcon(true)
			.setVisible(requiredFields.requires(RequiredField.EMERGENCY_CONTACT_PHONE))
			.setValue(currentPassenger.emergencyContact?.phone ?: "")
			.setValid(
				!validationResults.invalidEmergencyContactFields.contains(ApisViewController.EmergencyContactField.EMERGENCY_CONTACT_PHONE)
			).build()
	}
	
	/**
	 * Returns null when the phone is not required, so the view gets no picker at all rather than a
	 * hidden one.
	 */
	private fun getPickerFieldViewModel(phonePrefix: String?, requiredFields: RequiredFields, phoneCodes: List<PhoneCode>): PickerFieldViewModel? {
		if (!requiredFields.requires(RequiredField.EMERGENCY_CONTACT_PHONE)) return null
		
		val valueList = ArrayList<PickerSelectable>()
		for (i in phoneCodes.indices) {
			valueList.add(phoneCodes[i].toPickerSelectable())
		}
		var selectedItem: PickerSelectable? = null
		for (i in phoneCodes.indices) {
			// The first phone code whose code equals the prefix wins; if none matches, the
			// selection stays null and the picker is built invalid.
			if (phonePrefix != null && phonePrefix == phoneCodes[i].code) {
				selectedItem = phoneCodes[i].toPickerSelectable()
				break
			}
		}
		
		// Only the selected value is trimmed to start at its first plus sign, for example a label
		// "XX +34" shows as "+34". The labels in the value list keep their full text.
		if (selectedItem?.label?.contains("+") == true) {
			selectedItem = PickerSelectable(
				selectedItem.id,
				selectedItem.originalReference,
				selectedItem.label.substring(selectedItem.label.indexOf("+")),
				selectedItem.selected
			)
		}
		
		// Visibility is always true at this point because the not-required case returned earlier.
		return PickerFieldViewModelBuilder(ApisViewController.EmergencyContactField.EMERGENCY_CONTACT_PHONE_CODE.name)
			.setValueList(valueList)
			.setValue(selectedItem)
			.setVisible(requiredFields.requires(RequiredField.EMERGENCY_CONTACT_PHONE))
			.setValid(selectedItem != null)
			.build()
	}
	
	/**
	 * Same rules as the phone field, but keyed on the name requirement. The parameter named
	 * presenterState is the passenger's APIS data.
	 */
	fun getEmergencyNameField(
		requiredFields: RequiredFields,
		presenterState: PassengerApis,
		validationResult: PassengerApisValidationResult
	): FieldViewModel<*> {
		return TextFieldViewModelBuilder(ApisViewController.EmergencyContactField.EMERGENCY_CONTACT_NAME.name)
			.setEnabled(requiredFields.requires(RequiredField.EMERGENCY_CONTACT_NAME))
			.setEraseIcon(true)
			.setVisible(requiredFields.requires(RequiredField.EMERGENCY_CONTACT_NAME))
			.setValue(presenterState.emergencyContact?.name ?: "")
			.setValid(
				!validationResult.invalidEmergencyContactFields
					.contains(ApisViewController.EmergencyContactField.EMERGENCY_CONTACT_NAME)
			)
			.build()
	}
	
	/**
	 * Shown and enabled only when the emergency contact name is required. It is always built
	 * valid, and checked unless [checked] says otherwise.
	 */
	fun getEmergencyCheck1(requiredFields: RequiredFields, checked: Boolean = true): CheckboxFieldViewModel {
		// Always valid, so the field never shows an error state; build enforces the confirmation
		// through emergencySwitchesChecked instead.
		return CheckboxFieldViewModelBuilder(ApisViewController.EmergencyContactField.EMERGENCY_CHECK1.name)
			.setEnabled(requiredFields.requires(RequiredField.EMERGENCY_CONTACT_NAME))
			.setVisible(requiredFields.requires(RequiredField.EMERGENCY_CONTACT_NAME))
			.setValue(checked)
			.setValid(true)
			.build()
	}
	
	/**
	 * Same gating as the first confirmation. When called without checked, as buildOnlyGender does,
	 * both boxes appear ticked regardless of the stored contact.
	 */
	fun getEmergencyCheck2(requiredFields: RequiredFields, checked: Boolean = true): CheckboxFieldViewModel {
		return CheckboxFieldViewModelBuilder(ApisViewController.EmergencyContactField.EMERGENCY_CHECK2.name)
			.setEnabled(requiredFields.requires(RequiredField.EMERGENCY_CONTACT_NAME))
			.setVisible(requiredFields.requires(RequiredField.EMERGENCY_CONTACT_NAME))
			.setValue(checked)
			.setValid(true)
			.build()
	}
	
	/**
	 * Null validations and the default switch flag make the submit button here enabled whenever it
	 * is built. The passenger is still validated, but only for the navigation and the emergency
	 * fields' validity flags.
	 */
	fun buildOnlyGender(presenterState: ApisPresenterState, checkinState: CheckinState): ApisViewModel {
		val currentPassenger = presenterState.currentPassengerApis
		val isLastPassenger = PassengerApisHelper.isLastPassenger(checkinState, currentPassenger)
		val shouldDrawAsOneOfMany = shouldShowSkipButton(checkinState)
		val submitButtonField = getSubmitButtonField(null, null, isLastPassenger)
		// Unlike build, this matches CONTACT_DATA ignoring case and does not consider
		// EMERGENCY_DATA.
		val showStickyInfo = checkinState.getPassengerWithId(currentPassenger.id)!!.optionalInformation?.any { s -> s.equals("CONTACT_DATA", ignoreCase = true) } ?: false
		val getSecurityInformationResponse = checkinState.getSecurityInformationResponse
		val validationResults = passengerApisValidator.validate(
			currentPassenger,
			getSecurityInformationResponse
		)
		
		// Passenger name and infant fields are null on this path. The required fields are
		// recomputed for each emergency field instead of being cached.
		return ApisViewModel(
			passengerNavigationViewModelBuilder.build(checkinState, currentPassenger, presenterState.passengerApisList, validationResults),
			passengerFieldsViewModelBuilder.buildOnlyGender(currentPassenger),
			null,
			null,
			submitButtonField,
			shouldDrawAsOneOfMany, showStickyInfo,
			getEmergencyNameField(PassengerApisHelper.getRequiredFieldsForPassenger(getSecurityInformationResponse, currentPassenger), currentPassenger, validationResults),
			getEmergencyPhoneField(PassengerApisHelper.getRequiredFieldsForPassenger(getSecurityInformationResponse, currentPassenger), currentPassenger, validationResults),
			getPickerFieldViewModel(currentPassenger.emergencyContact?.phoneCode?.code ?: "", PassengerApisHelper.getRequiredFieldsForPassenger(getSecurityInformationResponse, currentPassenger), checkinState.phoneCodes ?: emptyList()),
			getEmergencyCheck1(PassengerApisHelper.getRequiredFieldsForPassenger(getSecurityInformationResponse, currentPassenger)),
			getEmergencyCheck2(PassengerApisHelper.getRequiredFieldsForPassenger(getSecurityInformationResponse, currentPassenger))
		)
	}
	
	/**
	 * When an infant APIS entry exists, the check-in passenger is asserted non-null. The name
	 * comes from that passenger's infant record, passed through capitalizeFully, so "BABY SMITH"
	 * becomes "Baby Smith".
	 */
	private fun getInfantName(
		checkinPassenger: CheckinPassenger?,
		associatedInfant: PassengerApis?
	) = if (associatedInfant == null) null
		else checkinPassenger!!.infant?.let { WordUtils.capitalizeFully(it.displayName) }
	
	/**
	 * Validates the infant with the same validator and security response as the adult.
	 */
	private fun getInfantValidation(
		associatedInfant: PassengerApis?,
		getSecurityInformationResponse: GetSecurityInformationResponse
	) = if (associatedInfant == null) null
		else passengerApisValidator.validate(associatedInfant, getSecurityInformationResponse)
	
	/**
	 * A null result counts as passing, which lets callers skip the infant or skip validation
	 * entirely.
	 */
	private fun getSubmitButtonField(
		validationResults: PassengerApisValidationResult?,
		infantValidatedResults: PassengerApisValidationResult?,
		isLastPassenger: Boolean,
		emergencySwitchesChecked: Boolean = true
	): ButtonFieldViewModel {
		// Example: passenger valid, no infant, name required with only the first box checked gives
		// fieldsValid true but emergencySwitchesChecked false, so the button is disabled.
		val fieldsValid =
			(validationResults == null || validationResults.isValid) &&
				(infantValidatedResults == null || infantValidatedResults.isValid)
		// The label is resolved through localizationUtils, so it follows the app's current locale.
		val buttonText = localizationUtils.get (if (isLastPassenger) R.string.button_check_in else R.string.button_next)
		return ButtonFieldViewModelBuilder()
			.setValue(buttonText)
			.setEnabled(fieldsValid && emergencySwitchesChecked)
			.build()
	}
	
	/**
	 * Builds the infant's form with the same builder and inputs as the adult's form, again
	 * asserting that the countries list is non-null.
	 */
	private fun getInfantFields(
		associatedInfant: PassengerApis?,
		checkinState: CheckinState,
		infantValidatedResults: PassengerApisValidationResult?
	) = if (associatedInfant != null && infantValidatedResults != null)
		passengerFieldsViewModelBuilder.build(
			associatedInfant,
			infantValidatedResults,
			checkinState.getSecurityInformationResponse,
			checkinState.statesByCountry,
			checkinState.countries!!
		) else null

	/**
	 * Despite the name, build and buildOnlyGender use this as the "one of many" drawing flag for
	 * the screen.
	 */
	private fun shouldShowSkipButton(checkinState: CheckinState): Boolean {
		return checkinState.selectedPassengers.size > 1
	}
}
