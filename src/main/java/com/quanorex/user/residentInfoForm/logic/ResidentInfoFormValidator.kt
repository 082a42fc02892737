/*
 * Checks that both the municipality and the community are non-empty and reports each field Id as
 * valid or invalid.
 */
package com.quanorex.user.residentInfoForm.logic

import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.residentInfoForm.ui.ResidentInfoFormViewController.Id
import javax.inject.Inject

class ResidentInfoFormValidator @Inject constructor() {

    fun validate(presenterState: ResidentInfoFormPresenterState): ValidationResult<Id> {
        val valid = HashSet<Id>()
        val invalid = HashSet<Id>()

        // Each Id lands in exactly one set. For example, a community of "X" with municipality ""
        // gives valid {COMMUNITY} and invalid {MUNICIPALITY}.
        if (presenterState.municipality.isNotEmpty()) {
            valid.add(Id.MUNICIPALITY)
        } else {
            invalid.add(Id.MUNICIPALITY)
        }

        if (presenterState.community.isNotEmpty()) {
            valid.add(Id.COMMUNITY)
        } else {
            invalid.add(Id.COMMUNITY)
        }

        return ValidationResult(valid, invalid)
    }
}
