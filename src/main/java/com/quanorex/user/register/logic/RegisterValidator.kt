/*
 * Checks a RegisterPresenterState field by field and sorts each form element Id into a valid set
 * or an error set, which are returned together as a ValidationResult. Text fields are checked by
 * length and selections by being non-null. Document number and email are also checked through
 * IdentityFormValidatorUtils. No check runs until the state's isDirty flag is set, so a fresh form
 * reports nothing.
 */
package com.quanorex.user.register.logic

import com.quanorex.core.utils.IdentityFormValidatorUtils
import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.register.ui.RegisterViewController
import javax.inject.Inject

class RegisterValidator @Inject constructor(
    val identityFormValidatorUtils: IdentityFormValidatorUtils,
    val userState: UserState
) {
    /**
     * Every check is an independent if/else, so once the state is dirty each listed Id ends up in
     * exactly one of the two sets, and a failure on one field never stops the others from being
     * checked.
     */
    fun validate(registerPresenterState: RegisterPresenterState): ValidationResult<RegisterViewController.Id> {
        val validElems = mutableSetOf<RegisterViewController.Id>()
        val errorElems = mutableSetOf<RegisterViewController.Id>()

        // When isDirty is false both sets stay empty, so the view gets neither error marks nor
        // valid marks for an untouched form.
        if (registerPresenterState.isDirty) {
            if (registerPresenterState.name.length < 2)
                errorElems.add(RegisterViewController.Id.NAME) else
                validElems.add(RegisterViewController.Id.NAME)
            if (registerPresenterState.surname1.length < 2)
                errorElems.add(RegisterViewController.Id.SURNAME1) else
                validElems.add(RegisterViewController.Id.SURNAME1)
            // The document number needs at least 2 characters and a pass from the utility's
            // document check for the chosen docType; a null docType also raises its own DOCTYPE
            // error below.
            if (registerPresenterState.docNumber.length < 2 || !identityFormValidatorUtils.isValidDocument(registerPresenterState.docType, registerPresenterState.docNumber))
                errorElems.add(RegisterViewController.Id.DOCNUM) else
                validElems.add(RegisterViewController.Id.DOCNUM)
            if (registerPresenterState.birthDate == null)
                errorElems.add(RegisterViewController.Id.BIRTHDATE) else
                validElems.add(RegisterViewController.Id.BIRTHDATE)
            if (registerPresenterState.docType == null)
                errorElems.add(RegisterViewController.Id.DOCTYPE) else
                validElems.add(RegisterViewController.Id.DOCTYPE)
            if (registerPresenterState.nationality == null)
                errorElems.add(RegisterViewController.Id.NATIONALITY) else
                validElems.add(RegisterViewController.Id.NATIONALITY)
            // State is required only for the listed countries. Country "ES" with a null state is
            // an error, while "FR" or a null country with a null state marks STATE valid; a null
            // country is caught by the COUNTRY check instead.
            if ((registerPresenterState.country in listOf("ES", "US", "CA", "AR", "BR")) && registerPresenterState.state == null)
                errorElems.add(RegisterViewController.Id.STATE) else
                validElems.add(RegisterViewController.Id.STATE)
            if (registerPresenterState.country == null)
                errorElems.add(RegisterViewController.Id.COUNTRY) else
                validElems.add(RegisterViewController.Id.COUNTRY)
            if (registerPresenterState.street.length < 2)
                errorElems.add(RegisterViewController.Id.ADDRESS) else
                validElems.add(RegisterViewController.Id.ADDRESS)
            if (registerPresenterState.number.length == 0)
                errorElems.add(RegisterViewController.Id.NUMBER) else
                validElems.add(RegisterViewController.Id.NUMBER)
            // A null floor counts as length 0, so a missing or empty floor is valid; only more
            // than 10 characters fails.
            if ((registerPresenterState.floor?.length ?: 0) > 10)
                errorElems.add(RegisterViewController.Id.FLOOR) else
                validElems.add(RegisterViewController.Id.FLOOR)

            // Zip code length must lie between 2 and 10 inclusive.
            if (registerPresenterState.zipCode.length < 2 || registerPresenterState.zipCode.length > 10)
                errorElems.add(RegisterViewController.Id.ZIPCODE) else
                validElems.add(RegisterViewController.Id.ZIPCODE)
            if (registerPresenterState.city.length < 2)
                errorElems.add(RegisterViewController.Id.CITY) else
                validElems.add(RegisterViewController.Id.CITY)
            if (registerPresenterState.email.length < 2 || !identityFormValidatorUtils.validateEmail(registerPresenterState.email))
                errorElems.add(RegisterViewController.Id.EMAIL) else
                validElems.add(RegisterViewController.Id.EMAIL)

            if (registerPresenterState.phoneCode == null)
                errorElems.add(RegisterViewController.Id.PHONE_CODE) else
                validElems.add(RegisterViewController.Id.PHONE_CODE)
            // The length check rejects anything under 9 characters before the pattern in
            // isValidPhone is applied.
            if (registerPresenterState.phone.length < 9 || !isValidPhone(registerPresenterState.phone))
                errorElems.add(RegisterViewController.Id.PHONE) else
                validElems.add(RegisterViewController.Id.PHONE)

            // Only the length is checked here: any 6 characters pass, while 5 or 7 fail.
            if (registerPresenterState.pin.length != 6)
                errorElems.add(RegisterViewController.Id.PIN) else
                validElems.add(RegisterViewController.Id.PIN)

            if (!registerPresenterState.acceptedTerms)
                errorElems.add(RegisterViewController.Id.TERMS) else
                validElems.add(RegisterViewController.Id.TERMS)
        }
        return ValidationResult(validElems, errorElems)
    }

    private fun isValidDocument(docType: String?, docNumber: String): Boolean {
        return if (docType == null) false
        else {
            userState.documentTypes!!.firstOrNull { it.code == docType }
                ?.pattern
                ?.let { docNumber.matches(it.toRegex()) }
                ?: true
        }
    }

    /**
     * Validate a phone number.
     *
     * @param phone The phone number.
     * @return A boolean indicating if the phone is valid.
     */
    private fun isValidPhone(phone: String): Boolean {
        // matches needs the whole string to fit, either 00 followed by 9 to 20 digits or 9 to 20
        // digits not starting with 00. So "0012345678" (00 plus 8 digits) fails both branches,
        // while "612345678" passes the second.
        return phone.matches("^(00[0-9]{9,20}|(?!00)[0-9]{9,20})".toRegex())
    }
}
