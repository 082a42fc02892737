/*
 * Checks the four login fields held in a LoginPresenterState and sorts each field's Id into a
 * success set or an error set, returned together as a ValidationResult. Email and ffNumber fail
 * only when their required flag is set. Username and password fail whenever their check fails.
 */
package com.quanorex.user.login.logic

import com.quanorex.core.utils.IdentityFormValidatorUtils
import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.login.ui.LoginViewController.Id
import javax.inject.Inject

class LoginFormValidator @Inject constructor(
        private val identityFormValidatorUtils: IdentityFormValidatorUtils) {

    fun validate(presenterState: LoginPresenterState): ValidationResult<Id> {
        // Every Id is added exactly once per call, to one of these two sets.
        val successSet: MutableSet<Id> = HashSet()
        val errorSet: MutableSet<Id> = HashSet()

        if (identityFormValidatorUtils.validateEmail(presenterState.email.trim())) {
            successSet.add(Id.EMAIL)
        } else {
            if (presenterState.emailRequired) {
                errorSet.add(Id.EMAIL)
            } else {
                successSet.add(Id.EMAIL)
            }
        }

        if (identityFormValidatorUtils.validateUser(presenterState.userNumber)) {
            successSet.add(Id.USERNAME)
        } else {
            errorSet.add(Id.USERNAME)
        }

        // A password needs at least six characters, so a five-character password goes to errorSet.
        if (presenterState.password.length > 5) {
            successSet.add(Id.PASSWORD)
        } else {
            errorSet.add(Id.PASSWORD)
        }

        // The ffNumber must be non-empty, at most 14 characters long and pass the Luhn check. For
        // example, 15 characters fail even with a valid checksum.
        if (presenterState.ffNumber.isNotEmpty()
                && (presenterState.ffNumber.length in 1..14)
                && identityFormValidatorUtils.isLuhnValid(presenterState.ffNumber)) {
            successSet.add(Id.FFNUMBER)
        } else {
            if (presenterState.ffRequired) {
                errorSet.add(Id.FFNUMBER)
            } else {
                successSet.add(Id.FFNUMBER)
            }
        }
        return ValidationResult(successSet, errorSet)
    }
}
