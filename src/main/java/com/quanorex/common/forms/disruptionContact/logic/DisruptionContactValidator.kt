/*
 * Checks the email, phone and phone-code fields of a presenter state and sorts each field id into
 * a valid set or an invalid set. Email and phone go through ValidationUtils. The phone code counts
 * as valid only when phoneDetails carries a non-empty country code.
 */
package com.quanorex.common.forms.disruptionContact.logic

import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.common.utils.validation.isValid
import com.quanorex.common.forms.disruptionContact.ui.DisruptionContactViewController
import com.quanorex.core.utils.ValidationResult
import javax.inject.Inject

class DisruptionContactValidator @Inject constructor(private val validationUtils: ValidationUtils) {
    fun validate(
      presenterState: DisruptionContactPresenterState
    ): ValidationResult<DisruptionContactViewController.Id> {
        val validIds =
          HashSet<DisruptionContactViewController.Id>()
        val invalidIds =
          HashSet<DisruptionContactViewController.Id>()

        if (!validationUtils.validateEmail(presenterState.email).isValid) {
            invalidIds.add(DisruptionContactViewController.Id.EMAIL)
        }
        else {
            validIds.add(DisruptionContactViewController.Id.EMAIL)
        }

        if (!validationUtils.validatePhone(presenterState.phone).isValid) {
            invalidIds.add(DisruptionContactViewController.Id.PHONE)
        }
        else {
            validIds.add(DisruptionContactViewController.Id.PHONE)
        }

        // A null phoneDetails makes the safe-call chain null, and isNullOrEmpty treats that as
        // missing, so PHONE_CODE lands in invalidIds.
        if (presenterState.phoneDetails?.countryCode.isNullOrEmpty()) {
            invalidIds.add(DisruptionContactViewController.Id.PHONE_CODE)
        }
        else {
            validIds.add(DisruptionContactViewController.Id.PHONE_CODE)
        }

        // Each of the three ids ends up in exactly one of the two sets.
        return ValidationResult(validIds, invalidIds)
    }
}
