/*
 * Checks the forgotten-password form state and sorts each field ID into a valid or an invalid set.
 * The combined field passes if it looks like either an email or an ibPlusNumber. The separate
 * number field is checked only when ibPlusNumberNeeded is set.
 */
package com.quanorex.user.forgotten_password.logic

import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.forgotten_password.ui.ForgottenPasswordController
import javax.inject.Inject

/**
 * The minimum length a field must have.
 */
const val FIELD_MIN_LENGTH = 2

class ForgottenPasswordValidator @Inject constructor() {

    /**
     * Each of the two IDs lands in exactly one set, so the result always names both fields.
     */
    fun validate(presenterState: ForgottenPasswordPresenterState): ValidationResult<ForgottenPasswordController.ID> {
        val validFields = HashSet<ForgottenPasswordController.ID>()
        val invalidFields = HashSet<ForgottenPasswordController.ID>()

        // Invalid only when the input fails both format checks.
        if (!StringUtils.isEmail(presenterState.emailOrIbPlusNumber) && !StringUtils.isValidIbPlusNumber(presenterState.emailOrIbPlusNumber)) {
            invalidFields.add(ForgottenPasswordController.ID.EMAIL_OR_IB_PLUS_NUMBER)
        } else {
            validFields.add(ForgottenPasswordController.ID.EMAIL_OR_IB_PLUS_NUMBER)
        }

        if (presenterState.ibPlusNumberNeeded) {
            // A one-character input such as "7" fails on length before the numeric check matters.
            if (presenterState.ibPlusNumber.length < FIELD_MIN_LENGTH || !StringUtils.isNumber(presenterState.ibPlusNumber)) {
                invalidFields.add(ForgottenPasswordController.ID.IB_PLUS_NUMBER)
            } else {
                validFields.add(ForgottenPasswordController.ID.IB_PLUS_NUMBER)
            }
        } else {
            // When the extra number is not required, its field counts as valid whatever it holds,
            // even an empty string.
            validFields.add(ForgottenPasswordController.ID.IB_PLUS_NUMBER)
        }

        return ValidationResult(validFields, invalidFields)
    }
}
