/*
 * Checks sign-up form values one field at a time. The text rules each return a Boolean, while the
 * password rule returns a ValidationError so the caller can tell which requirement failed. The
 * class holds no state, so its methods can be called in any order. All limits come from the
 * companion constants and are inclusive bounds used with Kotlin ranges. Optional fields accept an
 * empty string outright, while required fields reject it.
 */
package com.quanorex.android.presentation.screens.member

import com.quanorex.android.common.utils.StringUtils.containLowerCase
import com.quanorex.android.common.utils.StringUtils.containUpperCase
import com.quanorex.android.common.utils.StringUtils.containsNumbers
import com.quanorex.android.common.utils.StringUtils.hasSpecialChars
import com.quanorex.android.common.utils.StringUtils.isEmail
import com.quanorex.android.common.utils.StringUtils.isNumber
import com.quanorex.android.common.utils.StringUtils.onlyAlphabet

class IberiaPlusValidatorField {

    private companion object {
        /**
         * Number of failed character rules a password may still have and pass.
         */
        const val MIN_REQUIRED_VALIDATION_ERRORS = 1
        const val MIN_LENGTH_PASSWORD = 8
        const val MAX_LENGTH_PASSWORD = 20
        const val MIN_LENGTH_NAME = 2
        const val MAX_LENGTH_NAME = 20
        const val MIN_LENGTH_SURNAME = 2
        const val MAX_LENGTH_SURNAME = 25
        const val MIN_LENGTH_INVITATION_CODE = 1
        const val MAX_LENGTH_INVITATION_CODE = 20
        const val MAX_EMAIL_LENGTH = 60
    }
    fun validateEmail(value: String): Boolean {
        // isNotEmpty short-circuits before isEmail runs, and a well-formed address of 61
        // characters still fails on the 60 cap.
        return value.isNotEmpty() && isEmail(value) && value.length <= MAX_EMAIL_LENGTH
    }

    fun validateName(value: String): Boolean {
        return value.isNotEmpty() &&
                (value.length in MIN_LENGTH_NAME..MAX_LENGTH_NAME) &&
                value.onlyAlphabet(false)
    }

    fun validateSurname(value: String): Boolean {
        return value.isNotEmpty() &&
                (value.length in MIN_LENGTH_SURNAME..MAX_LENGTH_SURNAME) &&
                value.onlyAlphabet(false)
    }

    // The second surname is optional, so an empty value is valid
    fun validateSecondSurname(value: String): Boolean {
        // && binds tighter than ||, so a non-empty value must both be 2 to 25 long and pass the
        // alphabet check.
        return value.isEmpty() || (value.length in MIN_LENGTH_SURNAME..MAX_LENGTH_SURNAME) &&
                value.onlyAlphabet(false)
    }

    // The invitation code is optional, so an empty value is valid
    fun validateInvitationCode(value: String): Boolean {
        // The range test binds tighter than &&, so any non-empty value needs a length of 1 to 20
        // and must pass isNumber.
        return value.isEmpty() || value.length in MIN_LENGTH_INVITATION_CODE..MAX_LENGTH_INVITATION_CODE &&
                isNumber(value)
    }

    fun validatePassword(value: String): ValidationError {
        val errors = mutableListOf<ValidationError>()
        // Length is checked first and returns on its own, so character rules only count for
        // lengths 8 to 20. A length above 20 returns MoreThen.
        if (value.length < MIN_LENGTH_PASSWORD) {
            return ValidationError.LessThan(MIN_LENGTH_PASSWORD)
        } else if (value.length > MAX_LENGTH_PASSWORD) {
            return ValidationError.MoreThen(MAX_LENGTH_PASSWORD)
        }

        if (!value.containUpperCase()) {
            // Missing upper case and missing lower case each add this entry, so failing both
            // counts as two errors and returns UpperLowerCase.
            errors.add(ValidationError.UpperLowerCase)
        }
        if (!value.containLowerCase()) {
            errors.add(ValidationError.UpperLowerCase)
        }
        if (!value.containsNumbers()) {
            errors.add(ValidationError.Number)
        }
        if (!value.hasSpecialChars()) {
            errors.add(ValidationError.SpecialCharacter)
        }
        // A single unmet rule is tolerated
        return if (errors.isEmpty() || errors.size == MIN_REQUIRED_VALIDATION_ERRORS) {
            ValidationError.None
        } else {
            // Errors keep the order of the checks, so with two or more errors the case rule wins
            // over Number, which wins over SpecialCharacter.
            errors.first()
        }
    }
}
