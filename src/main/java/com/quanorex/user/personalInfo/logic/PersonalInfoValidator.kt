/*
 * Decides, field by field, which personal-info inputs are valid, and returns the field ids split
 * into a valid set and an invalid set. Nothing is checked until the state is marked dirty, so an
 * untouched form yields two empty sets. Name, surname and document-number rules come from
 * IdentityFormValidatorUtils. Document fields are checked only when isIBPlus is true, and child
 * birthdays are checked for as many children as childCount gives, up to five. GENDER and
 * CHILD_COUNT never appear in either set.
 */
package com.quanorex.user.personalInfo.logic

import com.quanorex.core.utils.IdentityFormValidatorUtils
import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.personalInfo.ui.PersonalInfoViewController
import com.quanorex.user.personalInfo.ui.PersonalInfoViewController.Id.*
import javax.inject.Inject

class PersonalInfoValidator @Inject constructor(
    val userState: UserState,
    private val identityFormValidatorUtils: IdentityFormValidatorUtils
) {
    fun validate(
        presenterState: PersonalInfoPresenterState,
        isIBPlus: Boolean
    ): ValidationResult<PersonalInfoViewController.Id> {
        // Each checked id lands in exactly one of these sets. Unchecked ids are in neither set, so
        // they are shown as neither valid nor invalid.
        val valid = hashSetOf<PersonalInfoViewController.Id>()
        val invalid = hashSetOf<PersonalInfoViewController.Id>()

        if (presenterState.isDirty) {
            if (identityFormValidatorUtils.isValidName(presenterState.name)) {
                valid += NAME
            } else {
                invalid += NAME
            }
            if (identityFormValidatorUtils.isValidSurname(presenterState.lastname)) {
                valid += SURNAME1
            } else {
                invalid += SURNAME1
            }

            // Document fields are only required for IB Plus users
            if (isIBPlus) {
                // A null or blank type is invalid; any non-blank value passes.
                if (presenterState.typeDocument.isNullOrBlank()) {
                    invalid += TYPE_DOCUMENT
                } else {
                    valid += TYPE_DOCUMENT
                }
                // A blank number fails without calling isValidDocumentNumber. The ?: "" below only
                // satisfies the nullable type, because a null never gets that far.
                if (presenterState.documentNumber.isNullOrBlank()) {
                    invalid += DOCUMENT_NUMBER
                } else {
                    if (identityFormValidatorUtils.isValidDocumentNumber(presenterState.documentNumber ?: "")) {
                        valid += DOCUMENT_NUMBER
                    } else {
                        invalid += DOCUMENT_NUMBER
                    }
                }
            }

            // Also rejects the literal text "null", which is what the presenter stores when the
            // view passes a null birth date, since it records birthDate via toString.
            if ((presenterState.birthDate.isNullOrEmpty()) || presenterState.birthDate == "null") {
                invalid += BIRTH_DATE
            } else {
                valid += BIRTH_DATE
            }

            // childCount is parsed again at each threshold, and a non-numeric string such as ""
            // makes toInt throw NumberFormatException. For example, childCount "2" checks
            // CHILD_BIRTHDAY1 and CHILD_BIRTHDAY2 only, while "7" checks all five.
            if (presenterState.childCount.toInt() > 0) {
                // If childBirthdays is null, the value read here is null, so the birthday counts
                // as invalid.
                if (isValidBirthday(presenterState.childBirthdays?.get(0))) {
                    valid += CHILD_BIRTHDAY1
                } else {
                    invalid += CHILD_BIRTHDAY1
                }
            }

            if (presenterState.childCount.toInt() > 1) {
                if (isValidBirthday(presenterState.childBirthdays?.get(1))) {
                    valid += CHILD_BIRTHDAY2
                } else {
                    invalid += CHILD_BIRTHDAY2
                }
            }

            if (presenterState.childCount.toInt() > 2) {
                if (isValidBirthday(presenterState.childBirthdays?.get(2))) {
                    valid += CHILD_BIRTHDAY3
                } else {
                    invalid += CHILD_BIRTHDAY3
                }
            }

            if (presenterState.childCount.toInt() > 3) {
                if (isValidBirthday(presenterState.childBirthdays?.get(3))) {
                    valid += CHILD_BIRTHDAY4
                } else {
                    invalid += CHILD_BIRTHDAY4
                }
            }

            if (presenterState.childCount.toInt() > 4) {
                if (isValidBirthday(presenterState.childBirthdays?.get(4))) {
                    valid += CHILD_BIRTHDAY5
                } else {
                    invalid += CHILD_BIRTHDAY5
                }
            }


        }

        return ValidationResult(valid, invalid)
    }

    private fun isValidBirthday(birthday: String?): Boolean {
        // Only presence is checked, not the date format.
        return !birthday.isNullOrBlank()
    }

    private fun isValidDNISpain(dni: String): Boolean {
        // Accepts one to eight digits followed by one letter, matched against the whole string.
        val dniRegex = Regex("^[0-9]{1,8}[a-zA-Z]$")
        return dni.matches(dniRegex)
    }
}
