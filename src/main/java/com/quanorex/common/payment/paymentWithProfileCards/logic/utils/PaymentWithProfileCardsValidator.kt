/*
 * Sorts the fields of a profile-card payment form state into validated and wrongly validated sets
 * and returns them as a ValidationResult. Card CVV, expiry and billing fields are checked only for
 * IBERIA_PAY, voucher names only for VOUCHER during check-in, and the terms agreement in every
 * case. The private helpers each return a Boolean for one rule, and the rules for CVV and billing
 * fields come from the payment methods response.
 */
package com.quanorex.common.payment.paymentWithProfileCards.logic.utils

import com.quanorex.common.payment.common.logic.viewmodel.CardExpiration
import com.quanorex.common.payment.common.ui.BasePaymentViewController.Id
import com.quanorex.common.payment.paymentWithProfileCards.logic.PaymentWithProfileCardsPresenterState
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse
import com.quanorex.core.services.ppm.responses.PaymentMethodId
import com.quanorex.core.services.ppm.responses.entities.CVV
import com.quanorex.core.services.ppm.responses.entities.RequiredPaymentField
import com.quanorex.core.services.ppm.responses.entities.RequiredPaymentField.billTo_State
import com.quanorex.core.services.ppm.responses.entities.RequiredPaymentField.billTo_city
import com.quanorex.core.services.ppm.responses.entities.RequiredPaymentField.billTo_postalCode
import com.quanorex.core.services.ppm.responses.entities.RequiredPaymentField.billTo_street1
import com.quanorex.core.utils.StringUtils
import com.quanorex.core.utils.ValidationResult

import javax.inject.Inject

import org.joda.time.LocalDate

/**
 * Validates the presenterState
 */
class PaymentWithProfileCardsValidator @Inject constructor() {

	/**
	 * Validates the user input from the view and returns a [ValidationResult]
	 * Each checked field is marked as successfully or wrongly validated
	 */
	fun validate(presenterState: PaymentWithProfileCardsPresenterState, paymentMethodsResponse: GetPaymentMethodsResponse, isCheckin: Boolean): ValidationResult<Id> {
		// Each checked Id lands in exactly one of these sets, and fields that are not checked
		// appear in neither.
		val validatedFields = HashSet<Id>()
		val wronglyValidatedFields = HashSet<Id>()
		val selectedCard = presenterState.selectedProfileCard

		if (presenterState.paymentMethodId == PaymentMethodId.IBERIA_PAY) {

			// Issuing country
			if (presenterState.issuingCountry != null) validatedFields.add(Id.ISSUING_COUNTRY) else wronglyValidatedFields.add(Id.ISSUING_COUNTRY)

			// CVV
			val cvvParam = paymentMethodsResponse.iberiaPayPaymentMethod?.types?.firstOrNull { it.cardTypeId == selectedCard.cardType }?.cvv
			// If no type in the response matches the card's type, cvvParam is null and the CVV
			// passes.
			if (isValidCvv(selectedCard.cvv, cvvParam)) validatedFields.add(Id.CVV) else wronglyValidatedFields.add(Id.CVV)

			// Expiration date
			if (isValidExpirationDate(selectedCard.expirationDate)) validatedFields.add(Id.EXPIRATION) else wronglyValidatedFields.add(Id.EXPIRATION)

			// Billing person fields (if they are not mandatory, make them to be validated)
			if (isValidRequiredField(billTo_street1, selectedCard.street, paymentMethodsResponse.requiredFields)) validatedFields.add(Id.STREET) else wronglyValidatedFields.add(Id.STREET)
			if (isValidRequiredField(billTo_city, selectedCard.city, paymentMethodsResponse.requiredFields)) validatedFields.add(Id.CITY) else wronglyValidatedFields.add(Id.CITY)
			// Postal code, when required, must be 1 to 10 characters.
			if (isValidRequiredField(billTo_postalCode, selectedCard.zipCode, paymentMethodsResponse.requiredFields, maxLength = 10)) validatedFields.add(Id.ZIP_CODE) else wronglyValidatedFields.add(Id.ZIP_CODE)
			// State and region are joined and checked as one value, so both ids share the outcome;
			// for example, a null state and region "Madrid" give "Madrid", 6 characters, which
			// passes the 30-character limit.
			if (isValidRequiredField(billTo_State, (selectedCard.state ?: "") + (selectedCard.region ?: ""), paymentMethodsResponse.requiredFields, maxLength = 30))  {
				validatedFields.add(Id.STATE)
				validatedFields.add(Id.REGION)
			} else  {
				wronglyValidatedFields.add(Id.STATE)
				wronglyValidatedFields.add(Id.REGION)
			}
		}


		if (presenterState.paymentMethodId == PaymentMethodId.VOUCHER) {
			if (isCheckin) {
				// During check-in with a voucher, voucherName and voucherSurname must be non-null
				// here.
				val voucherName = presenterState.voucherName!!
				// A name needs at least 3 characters before StringUtils.isValidString is
				// consulted; "Al" fails without that check.
				if (voucherName.length > 2) {
					if (StringUtils.isValidString(voucherName)) {
						validatedFields.add(Id.VOUCHER_NAME)
					} else {
						wronglyValidatedFields.add(Id.VOUCHER_NAME)
					}
				} else {
					wronglyValidatedFields.add(Id.VOUCHER_NAME)
				}

				val voucherSurname = presenterState.voucherSurname!!
				if (voucherSurname.length > 2) {
					if (StringUtils.isValidString(voucherSurname)) {
						validatedFields.add(Id.VOUCHER_SURNAME)
					} else {
						wronglyValidatedFields.add(Id.VOUCHER_SURNAME)
					}
				} else {
					wronglyValidatedFields.add(Id.VOUCHER_SURNAME)
				}
			}
		}

		// Non-text fields
		if (presenterState.termsAndConditions) validatedFields.add(Id.TERMS_AGREEMENT) else wronglyValidatedFields.add(Id.TERMS_AGREEMENT)

		// Fields that were never checked stay out of both sets.
		return ValidationResult(validatedFields, wronglyValidatedFields)
	}

	/**
	 * Validates the given field from the requiredFields list
	 */
	private fun isValidRequiredField(requiredFieldId: RequiredPaymentField, value: String?, requiredFields: List<RequiredPaymentField>, maxLength: Int = 999): Boolean {
		// A field that is not in requiredFields always passes, whatever its value; a required one
		// must be non-null, non-empty and at most maxLength long.
		return (requiredFields.contains(requiredFieldId) && value?.isNotEmpty() == true && value.length <= maxLength) || !requiredFields.contains(requiredFieldId)
	}

	/**
	 * Validates the expiration date
	 */
	private fun isValidExpirationDate(expirationDate: CardExpiration?): Boolean {
		if (expirationDate != null) {
			val expirationMonth = expirationDate.month
			val expirationYear = expirationDate.year
			val today = LocalDate.now()
			// Compares against the two-digit year of the century, and the current month still
			// counts as valid; in March 2025 (25, 3), 25/03 passes and 25/02 fails.
			return (expirationYear > today.yearOfCentury || expirationYear == today.yearOfCentury && expirationMonth >= today.monthOfYear)
		}
		return false
	}

	/**
	 * Validates the Cvv
	 */
	private fun isValidCvv(cvv: String?, cvvRequiredInfo: CVV?): Boolean {
		return if (cvvRequiredInfo != null) {
			// Only a mandatory CVV is checked, and its length must equal the required length
			// exactly; when it is not mandatory, even a null CVV passes.
			!(cvvRequiredInfo.isMandatory && (cvv == null || cvv.length != cvvRequiredInfo.length))
		} else {
			true
		}
	}
}
