/*
 * Holds the beneficiary form's editable fields, its validation result and whether it counts as
 * changed; documentType turns a numeric document code into a type label.
 */
package com.quanorex.user.beneficiaries.logic

import com.quanorex.checkin.models.Gender
import com.quanorex.core.models.Relationship
import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.beneficiaries.ui.BeneficiaryFormViewController
import org.joda.time.LocalDate

class BeneficiaryFormPresenterState(
    var name: String,
    var surname1: String,
    var surname2: String?,
    var docType: String?,
    var docNumber: String?,
    var birthDate: LocalDate?,
    var gender: Gender,
    var acceptedTerms: Boolean,
    var relationship: Relationship?,
    var ffNumber: String?,
    var ffAirline: String?,
    val newBeneficiary: Boolean,
    var formDirty: Boolean = false
) {

    companion object {

        private const val NATIONAL = "National Identity Card"
        private const val PASSPORT = "Passport"

        /**
         * Codes "4", "6" and "10" give the national card label, in its original case when isIBPlus
         * and uppercased otherwise; "5" gives uppercase passport in both cases; any other code
         * gives an empty string.
         */
        fun documentType(
            code: String,
            isIBPlus: Boolean
        ): String {
            return if (isIBPlus) {
                when (code) {
                    "4", "6", "10" -> NATIONAL
                    "5" -> PASSPORT.uppercase()
                    else -> ""
                }
            } else {
                when (code) {
                    "4", "6", "10" -> NATIONAL.uppercase()
                    "5" -> PASSPORT.uppercase()
                    else -> ""
                }
            }
        }
    }

    /**
     * Must be assigned before isFormValid is read, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var validations: ValidationResult<BeneficiaryFormViewController.Id>

    init {
        // Overrides any formDirty argument: an edit starts dirty and a new form starts clean.
        formDirty = !newBeneficiary
    }

    val isFormValid get() = validations.isValid()
}
