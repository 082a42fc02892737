/*
 * Sorts each field of a new-request form state into a valid or an invalid set of form Ids and
 * returns both sets as a ValidationResult. Email is checked through IdentityFormValidatorUtils,
 * and every other rule is checked here.
 */
package com.quanorex.user.aviosNotAnnotated.logic.validators

import com.quanorex.core.utils.IdentityFormValidatorUtils
import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.aviosNotAnnotated.logic.presenterStates.NewAviosNotAnnotatedPresenterState
import com.quanorex.user.aviosNotAnnotated.ui.NewAviosNotAnnotatedViewController.Id
import java.util.Locale
import javax.inject.Inject

class NewAviosNotAnnotatedValidator @Inject constructor(
        private val identityFormValidatorUtils: IdentityFormValidatorUtils
) {

    fun validate(mPresenterState: NewAviosNotAnnotatedPresenterState): ValidationResult<Id> {

        val validIds = mutableSetOf<Id>()
        val invalidIds = mutableSetOf<Id>()

        // An untouched state skips every check, so both sets come back empty.
        if(mPresenterState.isDirty) {

            // Length counts characters only, so a one-letter name such as "J" is invalid.
            if (mPresenterState.firstName.length < INPUT_TEXT_MIN_LENGTH) invalidIds.add(Id.FIRST_NAME)
            else validIds.add(Id.FIRST_NAME)

            if(mPresenterState.familyName.length < INPUT_TEXT_MIN_LENGTH) invalidIds.add(Id.FAMILY_NAME)
            else validIds.add(Id.FAMILY_NAME)

            var r1 = Regex("^[A-Z][A-Z0-9][0-9]{4}")
            var r2 = Regex("^[A-Z][A-Z0-9][0-9]{3}")
            // matches needs the whole uppercased input to fit a pattern, so a valid number has
            // five or six characters: "ba1234" becomes "BA1234" and fits r1.
            var r3 = r1.matches(mPresenterState.flightNumber.uppercase(Locale.ROOT)) || r2.matches(mPresenterState.flightNumber.uppercase(Locale.ROOT))

            // The number must also start with one of the listed prefixes, so "XX123" fits the
            // pattern but still fails here.
            if(!r3 || !mutableListOf("AA", "LA", "QR","IB","NT","AY","CX", "AT", "AS", "QF","RJ","I2","MH","UL", "JL", "JLD", "NU", "AV","BA").any { mPresenterState.flightNumber.uppercase(Locale.ROOT).startsWith(it) }) invalidIds.add(Id.FLIGHTNUMBER)
            else validIds.add(Id.FLIGHTNUMBER)

            r1 = Regex("^[0-9]{13,14}")
            // The whole value must be 13 or 14 digits.
            if(mPresenterState.ticketNumber.length < 6 || !r1.matches(mPresenterState.ticketNumber)) invalidIds.add(Id.TICKETNUMBER)
            else validIds.add(Id.TICKETNUMBER)

            if(mPresenterState.departureAirport == null) invalidIds.add(Id.DEPARTURE)
            else validIds.add(Id.DEPARTURE)

            if (mPresenterState.arrivalAirport == null) invalidIds.add(Id.ARRIVAL)
            else validIds.add(Id.ARRIVAL)

            if(mPresenterState.departureDate.length < INPUT_TEXT_MIN_LENGTH) invalidIds.add(Id.DATE)
            else validIds.add(Id.DATE)



            // When email is off, EMAIL lands in neither set.
            if(mPresenterState.isEmailActivated) {
                if(!identityFormValidatorUtils.validateEmail(mPresenterState.email)) invalidIds.add(Id.EMAIL)
                else validIds.add(Id.EMAIL)
            }
        }

        return ValidationResult(validIds, invalidIds)
    }



}
