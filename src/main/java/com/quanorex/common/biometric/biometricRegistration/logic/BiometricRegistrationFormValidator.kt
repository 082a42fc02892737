/*
 * Checks the form state field by field and sorts each field id into either a valid set or an
 * invalid set. No checks run until formDirty is true, so an untouched form returns two empty sets.
 * Email and document number are judged by the identity utilities, while type and country only need
 * to be non-empty and the conditions box must be checked.
 */
package com.quanorex.common.biometric.biometricRegistration.logic

import com.quanorex.common.biometric.biometricRegistration.ui.BiometricRegistrationFormViewController
import com.quanorex.core.utils.IdentityFormValidatorUtils
import com.quanorex.core.utils.ValidationResult
import javax.inject.Inject

class BiometricRegistrationFormValidator @Inject constructor(
    private val identityFormValidatorUtils : IdentityFormValidatorUtils,
) {
    fun validate(presenterState: BiometricRegisterFormPresenterState) : ValidationResult<BiometricRegistrationFormViewController.Id>{
        // When the form is dirty, each of the five ids lands in exactly one of these sets.
        val validIds = hashSetOf<BiometricRegistrationFormViewController.Id>()
        val invalidIds = hashSetOf<BiometricRegistrationFormViewController.Id>()

        // This keeps an untouched form from showing errors before the first submit.
        if(presenterState.formDirty){
            if(identityFormValidatorUtils.validateEmail(presenterState.email)){
                validIds.add(BiometricRegistrationFormViewController.Id.EMAIL)
            } else {
                invalidIds.add(BiometricRegistrationFormViewController.Id.EMAIL)
            }


            // The number is checked against the selected type, so changing the type can flip this
            // result; it is checked as typed, since uppercasing happens only when the request is
            // built.
            if(identityFormValidatorUtils.isValidDocumentWithCode(presenterState.documentType, presenterState.documentNumber)){
                validIds.add(BiometricRegistrationFormViewController.Id.DOCUMENT_NUMBER)
            } else {
                invalidIds.add(BiometricRegistrationFormViewController.Id.DOCUMENT_NUMBER)
            }

            // This checks only that a value is present, not that it is among the allowed
            // documents.
            if(presenterState.documentType.isNotEmpty()){
                validIds.add(BiometricRegistrationFormViewController.Id.DOCUMENT_TYPE)
            } else {
                invalidIds.add(BiometricRegistrationFormViewController.Id.DOCUMENT_TYPE)
            }

            if(presenterState.countryCode.isNotEmpty()){
                validIds.add(BiometricRegistrationFormViewController.Id.COUNTRY)
            } else {
                invalidIds.add(BiometricRegistrationFormViewController.Id.COUNTRY)
            }

            // An unchecked box counts as invalid.
            if(presenterState.conditions){
                validIds.add(BiometricRegistrationFormViewController.Id.CONDITIONS)
            } else {
                invalidIds.add(BiometricRegistrationFormViewController.Id.CONDITIONS)
            }
        }


        // For example, a dirty form with only the email filled yields EMAIL as valid and the other
        // four ids as invalid, if the email passes.
        return ValidationResult(validIds, invalidIds)
    }
}
