/*
 * Checks the three form fields and puts each Id into exactly one of the valid or invalid sets.
 */
package com.quanorex.user.largeFamilyForm.logic

import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.largeFamilyForm.ui.LargeFamilyInfoFormViewController.Id
import java.util.HashSet
import javax.inject.Inject

class LargeFamilyInfoFormValidator @Inject constructor() {

    fun validate( presenterState: LargeFamilyInfoFormPresenterState
    ): ValidationResult<Id>{

        val validFields = HashSet<Id>()
        val invalidFields = HashSet<Id>()


        // Type and community only need to be non-empty.
        if (presenterState.type.length > 0) {
            validFields.add(Id.TYPE)
        } else {
            invalidFields.add(Id.TYPE)
        }


        // The document number must be 2 to 20 characters long; a length of 1 or 21 puts DOCNUMBER
        // in the invalid set.
        if (presenterState.docNumber.length >= 2 && presenterState.docNumber.length < 21) {
            validFields.add(Id.DOCNUMBER)
        } else {
            invalidFields.add(Id.DOCNUMBER)
        }

        if (presenterState.community.length > 0) {
            validFields.add(Id.COMMUNITY)
        } else {
            invalidFields.add(Id.COMMUNITY)
        }

        return ValidationResult(validFields, invalidFields)
    }
}
