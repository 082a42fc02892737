/*
 * Checks an emergency contact presenter state field by field and sorts each field's Id into a
 * passed set or a failed set. The name, phone and phone code each land in exactly one of the two
 * sets, and both sets are returned together as a ValidationResult.
 */
package com.quanorex.common.forms.emergencyContact.logic

import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.common.utils.validation.isValid
import com.quanorex.common.forms.emergencyContact.ui.EmergencyContactViewController
import com.quanorex.core.utils.ValidationResult
import java.util.HashSet
import javax.inject.Inject

class EmergencyContactValidator @Inject constructor(
    val validationUtils: ValidationUtils
) {
    fun validate(presenterState: EmergencyContactPresenterState): ValidationResult<EmergencyContactViewController.Id> {
        val passed = HashSet<EmergencyContactViewController.Id>()
        val failed = HashSet<EmergencyContactViewController.Id>()

        // The name and surname are checked together as one full name. For example, "Ana" and
        // "Ruiz" are checked as "Ana Ruiz". When the surname is null, the name is passed on by
        // itself.
        val name = if ( presenterState.surname == null ){
            presenterState.name
        } else {
            "${presenterState.name} ${presenterState.surname}"
        }
        if (!validationUtils.validateFullName(name).isValid()){
            failed.add(EmergencyContactViewController.Id.NAME)
        } else {
            passed.add(EmergencyContactViewController.Id.NAME)
        }

        if (!validationUtils.validatePhone(presenterState.phone).isValid()){
            failed.add(EmergencyContactViewController.Id.PHONE)
        }else {
            passed.add(EmergencyContactViewController.Id.PHONE)
        }

        // Only presence is checked for the phone code: null or an empty string fails, and any
        // other value passes.
        if (presenterState.phoneCode.isNullOrEmpty()) {
            failed.add(EmergencyContactViewController.Id.PHONE_CODE)
        }else{
            passed.add(EmergencyContactViewController.Id.PHONE_CODE)
        }


        return ValidationResult(passed, failed)
    }
}
