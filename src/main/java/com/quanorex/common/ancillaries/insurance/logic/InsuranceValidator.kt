/*
 * Checks two keys, COUNTRY and CONSENT, and puts each into either the valid or the invalid set.
 * Country comes from the shared ancillaries state and consent from the presenter state passed in.
 * Both sets are returned in a ValidationResult.
 */
package com.quanorex.common.ancillaries.insurance.logic

import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.core.utils.ValidationResult

import java.util.HashSet

class InsuranceValidator(private val suitableForAncillariesState: SuitableForAncillariesState) {

    var validFields = HashSet<String>()
    var invalidFields = HashSet<String>()

    fun validate(presenterState: InsurancePresenterState): ValidationResult<String> {
        // New sets are built on every call, so keys left over from an earlier run never carry
        // over.
        validFields = HashSet<String>()
        invalidFields = HashSet<String>()
        val insuranceFormState = suitableForAncillariesState.insuranceFormState
        // A missing form state counts the same as a missing country.
        if (insuranceFormState?.country != null) {
            validFields.add("COUNTRY")
        } else {
            invalidFields.add("COUNTRY")
        }

        if (presenterState.consentChecked) {
            validFields.add("CONSENT")
        } else {
            invalidFields.add("CONSENT")
        }

        return ValidationResult(validFields, invalidFields)
    }
}
