/*
 * Checks a StoredCardFormPresenterState and puts each checked field id into either a valid set or
 * an invalid set, then returns both sets as a ValidationResult. validate checks seven fields, and
 * validateForScan checks only issuing country and card type. Each id checked lands in exactly one
 * of the two sets. A non-null profileCardId marks an existing card, and for it the country, type
 * and number checks always pass.
 */
package com.quanorex.user.storedcardform.logic

import com.quanorex.android.common.utils.StringUtils
import com.quanorex.common.payment.common.logic.viewmodel.CardExpiration
import com.quanorex.common.payment.common.ui.BasePaymentViewController
import com.quanorex.common.payment.common.ui.BasePaymentViewController.Id
import com.quanorex.core.utils.ValidationResult
import javax.inject.Inject
import org.joda.time.LocalDate

class StoredCardFormValidator @Inject constructor() {

    fun validate(presenterState: StoredCardFormPresenterState): ValidationResult<BasePaymentViewController.Id> {
        val validFields = mutableSetOf<Id>()
        val invalidFields = mutableSetOf<Id>()

        // When profileCardId is set, these three checks count the field as valid even if its value
        // is null or empty.
        if (presenterState.profileCardId == null && presenterState.issuingCountry == null) {
            invalidFields.add(Id.ISSUING_COUNTRY)
        } else {
            validFields.add(Id.ISSUING_COUNTRY)
        }
        if (presenterState.profileCardId == null && presenterState.cardType == null) {
            invalidFields.add(Id.CARD_TYPE)
        } else {
            validFields.add(Id.CARD_TYPE)
        }
        if (presenterState.profileCardId == null && presenterState.cardNumber.isEmpty()) {
            invalidFields.add(Id.CARD_NUMBER)
        } else {
            validFields.add(Id.CARD_NUMBER)
        }
        // The name must be at least two characters long and also pass StringUtils.isValidString.
        // For example, "A" fails on length alone.
        if (presenterState.cardHolderName.length >= 2 && StringUtils.isValidString(presenterState.cardHolderName)) {
            validFields.add(Id.CARDHOLDER_NAME)
        } else {
            invalidFields.add(Id.CARDHOLDER_NAME)
        }
        if (presenterState.cardHolderSurname.length >= 2 && StringUtils.isValidString(presenterState.cardHolderSurname)) {
            validFields.add(Id.CARDHOLDER_SURNAME)
        } else {
            invalidFields.add(Id.CARDHOLDER_SURNAME)
        }
        if (isValidExpirationDate(presenterState.expirationDate)) {
            validFields.add(Id.EXPIRATION)
        } else {
            invalidFields.add(Id.EXPIRATION)
        }
        // The range is inclusive, so a 2-character name is invalid while 3 and 30 characters are
        // valid.
        if (presenterState.storeCardName.length in 3 .. 30) {
            validFields.add(Id.STORE_CARD_NAME)
        } else {
            invalidFields.add(Id.STORE_CARD_NAME)
        }
        return ValidationResult(validFields, invalidFields)
    }

    /**
     * Fields that are not checked here appear in neither set.
     */
    fun validateForScan(presenterState: StoredCardFormPresenterState): ValidationResult<BasePaymentViewController.Id> {
        val validFields = mutableSetOf<Id>()
        val invalidFields = mutableSetOf<Id>()

        if (presenterState.profileCardId == null && presenterState.issuingCountry == null) {
            invalidFields.add(Id.ISSUING_COUNTRY)
        } else {
            validFields.add(Id.ISSUING_COUNTRY)
        }
        if (presenterState.profileCardId == null && presenterState.cardType == null) {
            invalidFields.add(Id.CARD_TYPE)
        } else {
            validFields.add(Id.CARD_TYPE)
        }
        return ValidationResult(validFields, invalidFields)
    }

    /**
     * A null expiration is invalid. The year is compared with today's yearOfCentury (0–99), and a
     * card that expires in the current month still counts as valid. For example, with
     * yearOfCentury 25 and monthOfYear 3, year 25 month 3 passes, year 25 month 2 fails, and year
     * 26 with any month passes.
     */
    private fun isValidExpirationDate(expirationDate: CardExpiration?): Boolean {
        if (expirationDate == null) return false
        val month = expirationDate.month
        val year = expirationDate.year
        val today = LocalDate.now()
        return year > today.yearOfCentury || (year == today.yearOfCentury && month >= today.monthOfYear)
    }
}
