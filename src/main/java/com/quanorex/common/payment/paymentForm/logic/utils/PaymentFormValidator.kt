/*
 * Checks a payment form's state field by field and puts each checked field's id into either a
 * success set or an error set, returned together as a ValidationResult. Card, cardholder, expiry,
 * stored-card-name and billing checks run only when the selected method is IBERIA_PAY. Voucher
 * holder names are checked only for VOUCHER during check-in, and the terms flag is checked for
 * every method. Card number and CVV rules come from the card type in the response whose cardTypeId
 * matches the chosen type. Billing fields are enforced only if they appear in requiredFields, and
 * expiry is compared with the current date on each call.
 */
package com.quanorex.common.payment.paymentForm.logic.utils

import com.quanorex.common.payment.common.logic.viewmodel.CardExpiration
import com.quanorex.common.payment.common.ui.BasePaymentViewController
import com.quanorex.common.payment.paymentForm.logic.PaymentFormPresenterState
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse
import com.quanorex.core.services.ppm.responses.PaymentMethodId
import com.quanorex.core.services.ppm.responses.entities.CVV
import com.quanorex.core.services.ppm.responses.entities.RequiredPaymentField
import com.quanorex.core.utils.StringUtils
import com.quanorex.core.utils.ValidationResult
import javax.inject.Inject
import org.joda.time.LocalDate

class PaymentFormValidator @Inject constructor() {

    fun validate(
        presenterState: PaymentFormPresenterState,
        paymentMethodsResponse: GetPaymentMethodsResponse,
        isCheckin: Boolean
    ): ValidationResult<BasePaymentViewController.Id> {
        // Sets record an id at most once. Ids that are never checked in a call, such as card
        // fields when VOUCHER is selected, appear in neither set.
        val validationSuccessList = HashSet<BasePaymentViewController.Id>()
        val validationErrorList = HashSet<BasePaymentViewController.Id>()
        val selectedPaymentMethod = presenterState.paymentMethodId
        val iberiaPayPaymentMethod = paymentMethodsResponse.iberiaPayPaymentMethod
        val requiredFields = paymentMethodsResponse.requiredFields
        if (selectedPaymentMethod == PaymentMethodId.IBERIA_PAY) {
            if (presenterState.issuingCountry != null) {
                validationSuccessList.add(BasePaymentViewController.Id.ISSUING_COUNTRY)
            } else {
                validationErrorList.add(BasePaymentViewController.Id.ISSUING_COUNTRY)
            }
            if (presenterState.cardType != null) {
                validationSuccessList.add(BasePaymentViewController.Id.CARD_TYPE)
            } else {
                validationErrorList.add(BasePaymentViewController.Id.CARD_TYPE)
            }
            // This is null when no types are listed or none matches. The number and CVV checks
            // then take their lenient branches: a length check only for the number, and an
            // automatic pass for the CVV.
            val selectedCardType = iberiaPayPaymentMethod?.types?.firstOrNull { it.cardTypeId == presenterState.cardType }

            if (isValidCreditCard(presenterState.cardNumber, selectedCardType?.pattern)) {
                validationSuccessList.add(BasePaymentViewController.Id.CARD_NUMBER)
            } else {
                validationErrorList.add(BasePaymentViewController.Id.CARD_NUMBER)
            }

            if (isValidCvv(presenterState.cvv, selectedCardType?.cvv)) {
                validationSuccessList.add(BasePaymentViewController.Id.CVV)
            } else {
                validationErrorList.add(BasePaymentViewController.Id.CVV)
            }

            // The name needs at least three characters and must pass StringUtils.isValidString. A
            // two-letter name such as "Li" fails on length alone.
            if (presenterState.cardHolderName.length > 2 && StringUtils.isValidString(presenterState.cardHolderName)) {
                validationSuccessList.add(BasePaymentViewController.Id.CARDHOLDER_NAME)
            } else {
                validationErrorList.add(BasePaymentViewController.Id.CARDHOLDER_NAME)
            }

            if (presenterState.cardHolderSurname.length > 2 && StringUtils.isValidString(presenterState.cardHolderSurname)) {
                validationSuccessList.add(BasePaymentViewController.Id.CARDHOLDER_SURNAME)
            } else {
                validationErrorList.add(BasePaymentViewController.Id.CARDHOLDER_SURNAME)
            }

            if (isValidExpirationDate(presenterState.expirationDate)) {
                validationSuccessList.add(BasePaymentViewController.Id.EXPIRATION)
            } else {
                validationErrorList.add(BasePaymentViewController.Id.EXPIRATION)
            }

            // If the card is not being stored, the name is not needed and counts as valid. If it
            // is stored, the name must be 3 to 20 characters long: 20 passes and 21 fails.
            if (presenterState.storeCard) {
                if (presenterState.storeCard && presenterState.storeCardName.length in 3..20) {
                    validationSuccessList.add(BasePaymentViewController.Id.STORE_CARD_NAME)
                } else {
                    validationErrorList.add(BasePaymentViewController.Id.STORE_CARD_NAME)
                }
            } else {
                validationSuccessList.add(BasePaymentViewController.Id.STORE_CARD_NAME)
            }

            if (isValidRequiredField(RequiredPaymentField.billTo_street1, presenterState.street, requiredFields)) {
                validationSuccessList.add(BasePaymentViewController.Id.STREET)
            } else {
                validationErrorList.add(BasePaymentViewController.Id.STREET)
            }
            if (isValidRequiredField(RequiredPaymentField.billTo_city, presenterState.city, requiredFields)) {
                validationSuccessList.add(BasePaymentViewController.Id.CITY)
            } else {
                validationErrorList.add(BasePaymentViewController.Id.CITY)
            }
            if (isValidRequiredField(RequiredPaymentField.billTo_postalCode, presenterState.zipCode, requiredFields, 10)) {
                validationSuccessList.add(BasePaymentViewController.Id.ZIP_CODE)
            } else {
                validationErrorList.add(BasePaymentViewController.Id.ZIP_CODE)
            }
            // State and region are joined and checked as one value with a 30-character cap, so
            // filling either one satisfies the requirement, and both ids always get the same
            // outcome. For example, state "AB" with a null region gives "AB", which passes.
            if (isValidRequiredField(RequiredPaymentField.billTo_State, (presenterState.state ?: "") + (presenterState.region ?: ""), requiredFields, 30)) {
                validationSuccessList.add(BasePaymentViewController.Id.STATE)
                validationSuccessList.add(BasePaymentViewController.Id.REGION)
            } else {
                validationErrorList.add(BasePaymentViewController.Id.STATE)
                validationErrorList.add(BasePaymentViewController.Id.REGION)
            }
        }

        // Voucher holder names follow the same length and StringUtils rule as the cardholder
        // names.
        if (selectedPaymentMethod == PaymentMethodId.VOUCHER && isCheckin) {
            if (presenterState.voucherName!!.length > 2 && StringUtils.isValidString(presenterState.voucherName!!)) {
                validationSuccessList.add(BasePaymentViewController.Id.VOUCHER_NAME)
            } else {
                validationErrorList.add(BasePaymentViewController.Id.VOUCHER_NAME)
            }
            if (presenterState.voucherSurname!!.length > 2 && StringUtils.isValidString(presenterState.voucherSurname!!)) {
                validationSuccessList.add(BasePaymentViewController.Id.VOUCHER_SURNAME)
            } else {
                validationErrorList.add(BasePaymentViewController.Id.VOUCHER_SURNAME)
            }
        }

        // This check applies to every method, so TERMS_AGREEMENT is always in exactly one of the
        // two sets.
        if (presenterState.termsAndConditions) {
            validationSuccessList.add(BasePaymentViewController.Id.TERMS_AGREEMENT)
        } else {
            validationErrorList.add(BasePaymentViewController.Id.TERMS_AGREEMENT)
        }

        return ValidationResult(validationSuccessList, validationErrorList)
    }

    /**
     * A field missing from requiredFields always passes, whatever its value. A listed field must
     * be non-null, non-empty and no longer than maxLength, which defaults to 999 when the caller
     * gives no cap.
     */
    private fun isValidRequiredField(
        requiredFieldId: RequiredPaymentField,
        value: String?,
        requiredFields: List<RequiredPaymentField>,
        maxLength: Int = 999
    ): Boolean {
        return !requiredFields.contains(requiredFieldId) || (value != null && value.isNotEmpty() && value.length <= maxLength)
    }

    private fun isValidExpirationDate(expirationDate: CardExpiration?): Boolean {
        // A missing date fails. A card stays valid through its whole expiry month: if now is month
        // 6 of year-of-century 30, then 6/30 passes, 5/30 fails and 1/31 passes.
        if (expirationDate == null) {
            return false
        }
        val cardExpirationMonth = expirationDate.month
        val cardExpirationYear = expirationDate.year
        val now = LocalDate.now()
        // The card year is two-digit, so it is compared against the year of century
        return cardExpirationYear > now.yearOfCentury || (cardExpirationYear == now.yearOfCentury && cardExpirationMonth >= now.monthOfYear)
    }

    /**
     * If the card type has no CVV info, there is no CVV rule. Otherwise the CVV fails only when it
     * is mandatory and either missing or not exactly the required length. For example, mandatory
     * length 3 rejects "1234" and null, while a non-mandatory CVV passes even when empty.
     */
    private fun isValidCvv(cvv: String?, cvvRequiredInfo: CVV?): Boolean {
        if (cvvRequiredInfo == null) {
            return true
        } else {
            return !(cvvRequiredInfo.isMandatory && (cvv == null || cvv.length != cvvRequiredInfo.length))
        }
    }

    /**
     * A number shorter than two characters fails before any pattern is used. With no pattern, any
     * longer number passes; otherwise matches requires the whole string to fit the regex, not just
     * part of it.
     */
    private fun isValidCreditCard(cardNumber: String, pattern: String?): Boolean {
        return if (cardNumber.length < 2) {
            false
        } else if (pattern == null) {
            true
        } else {
            cardNumber.matches(Regex(pattern))
        }
    }
}
