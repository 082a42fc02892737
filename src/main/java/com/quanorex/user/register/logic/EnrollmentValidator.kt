/*
 * Sorts the fields of an enrollment state into valid and invalid Id sets and returns them as a
 * ValidationResult. validate applies the full rules: email and password are checked unless a
 * logged-in user lacks stored credentials, and name fields are checked only when asIbPlus is set.
 * validateShortRegister checks every field through IdentityFormValidatorUtils without those
 * conditions. A field that is not checked lands in neither set, so callers must not read its
 * absence as validity.
 */
package com.quanorex.user.register.logic

import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.IdentityFormValidatorUtils
import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.register.ui.EnrollmentViewController.Id
import javax.inject.Inject

const val COUNTRY_SPAIN = "ES"
const val DOCUMENT_TYPE_NATIONALITY_ID = "10"
const val BLANK = " "
const val STRING_EMPTY = ""
/**
 * Minimum length for email and name fields in validate; a one-character value fails before any
 * format check runs.
 */
const val INPUT_TEXT_MIN_LENGTH = 2
const val INPUT_PASSWORD_MIN_LENGTH = 8

class EnrollmentValidator @Inject constructor(
    private val userState: UserState,
    private val identityFormValidatorUtils: IdentityFormValidatorUtils,
    private val userStorageService: UserStorageService
) {
    fun validate(enrollmentPresenterState: EnrollmentPresenterState): ValidationResult<Id> {
        val valid = HashSet<Id>()
        val invalid = HashSet<Id>()

        // Until the state is marked dirty, both methods return two empty sets, so no field shows
        // as invalid before editing.
        if (enrollmentPresenterState.isDirty) {
            // This reduces to: not logged in, or logged in with credentials present; a logged-in
            // user without stored credentials gets no email or password result.
            if (!userStorageService.isUserLogged() || (userStorageService.isUserLogged() && userStorageService.areUserCredentialsPresent())) {
                if (enrollmentPresenterState.email.length >= INPUT_TEXT_MIN_LENGTH && StringUtils.isEmail(
                        enrollmentPresenterState.email
                    )
                ) {
                    valid.add(Id.EMAIL)
                } else {
                    invalid.add(Id.EMAIL)
                }

                if (identityFormValidatorUtils.isValidPassword(enrollmentPresenterState.password)) {
                    valid.add(Id.PASSWORD)
                } else {
                    invalid.add(Id.PASSWORD)
                }
            }

            // Name fields are checked only for asIbPlus; otherwise NAME, LAST_NAME and SECOND_NAME
            // appear in neither set.
            if (enrollmentPresenterState.asIbPlus) {
                if (enrollmentPresenterState.name.length >= INPUT_TEXT_MIN_LENGTH && identityFormValidatorUtils.isValidName(
                        enrollmentPresenterState.name
                    )
                ) {
                    valid.add(Id.NAME)
                } else {
                    invalid.add(Id.NAME)
                }

                if (enrollmentPresenterState.lastName.length >= INPUT_TEXT_MIN_LENGTH && identityFormValidatorUtils.isValidSurname(
                        enrollmentPresenterState.lastName
                    )
                ) {
                    valid.add(Id.LAST_NAME)
                } else {
                    invalid.add(Id.LAST_NAME)
                }

                // The second surname is optional: an empty value adds SECOND_NAME to neither set,
                // while a single character such as "J" is invalid.
                if (enrollmentPresenterState.secondName.isNotEmpty()) {
                    if (enrollmentPresenterState.secondName.length >= INPUT_TEXT_MIN_LENGTH && identityFormValidatorUtils.isValidSurname(
                            enrollmentPresenterState.secondName
                        )
                    ) {
                        valid.add(Id.SECOND_NAME)
                    } else {
                        invalid.add(Id.SECOND_NAME)
                    }
                }
            }
        }

        return ValidationResult(
            valid,
            invalid
        )
    }

    /**
     * Unlike validate, there is no login or asIbPlus condition and no two-character minimum here,
     * and email goes through validateEmail rather than StringUtils.isEmail.
     */
    fun validateShortRegister(enrollmentPresenterState: EnrollmentPresenterState): ValidationResult<Id> {
        val valid = HashSet<Id>()
        val invalid = HashSet<Id>()

        if (enrollmentPresenterState.isDirty) {
            if (identityFormValidatorUtils.isValidName(enrollmentPresenterState.name)) {
                valid.add(Id.NAME)
            } else {
                invalid.add(Id.NAME)
            }

            if (identityFormValidatorUtils.isValidSurname(enrollmentPresenterState.lastName)) {
                valid.add(Id.LAST_NAME)
            } else {
                invalid.add(Id.LAST_NAME)
            }

            if (enrollmentPresenterState.secondName.isNotEmpty()) {
                if (identityFormValidatorUtils.isValidSurname(enrollmentPresenterState.secondName)) {
                    valid.add(Id.SECOND_NAME)
                } else {
                    invalid.add(Id.SECOND_NAME)
                }
            }

            if (identityFormValidatorUtils.validateEmail(enrollmentPresenterState.email)) {
                valid.add(Id.EMAIL)
            } else {
                invalid.add(Id.EMAIL)
            }

            if (identityFormValidatorUtils.isValidPassword(enrollmentPresenterState.password)) {
                valid.add(Id.PASSWORD)
            } else {
                invalid.add(Id.PASSWORD)
            }
        }

        return ValidationResult(
            valid,
            invalid
        )
    }

    /**
     * A null docType is always invalid, whatever the number or country.
     */
    private fun isValidDocument(docType: String?, docNumber: String, country: String): Boolean {
        return if (docType == null) {
            false
        } else if (country == COUNTRY_SPAIN && docType == DOCUMENT_TYPE_NATIONALITY_ID) {
            identityFormValidatorUtils.isValidDNI(docNumber) || identityFormValidatorUtils.isValidNIE(
                docNumber
            )
        } else {
            // Other types are looked up by code in userState.documentTypes, which must be non-null
            // here, since !! throws otherwise.
            val documentType = userState.documentTypes!!.find { it.code == docType }
            // An unknown code or a type with no pattern counts as valid; with a pattern, the whole
            // number must match, so the pattern [0-9]{8} rejects 123456789.
            documentType?.pattern?.toRegex()?.matches(docNumber) ?: true
        }
    }
}
