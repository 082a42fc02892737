/*
 * Checks a passenger's emergency contact against the required fields in BasicSecurityInformation
 * and returns the EmergencyContactField values that fail. Phone code and phone share the
 * EMERGENCY_CONTACT_PHONE requirement, and the name has its own.
 */
package com.quanorex.checkin.apis.logic.validators

import com.quanorex.android.common.utils.validation.isValid
import com.quanorex.android.common.utils.validation.ValidationUtils
import com.quanorex.checkin.apis.logic.models.PassengerApis
import com.quanorex.checkin.apis.ui.ApisViewController.EmergencyContactField
import com.quanorex.checkin.apis.ui.ApisViewController.EmergencyContactField.EMERGENCY_CONTACT_NAME
import com.quanorex.checkin.apis.ui.ApisViewController.EmergencyContactField.EMERGENCY_CONTACT_PHONE
import com.quanorex.checkin.apis.ui.ApisViewController.EmergencyContactField.EMERGENCY_CONTACT_PHONE_CODE
import com.quanorex.core.services.trm.responses.entities.BasicSecurityInformation
import com.quanorex.core.services.trm.responses.entities.RequiredField
import javax.inject.Inject

class ApiEmergencyContactValidator @Inject constructor(private val validationUtils: ValidationUtils) {

    fun validateContact(
        basicSecurityInformation: BasicSecurityInformation,
        passengerApis: PassengerApis,
    ): Set<EmergencyContactField> {
        // If no contact field is required, emergencyContact is never read and an empty set is
        // returned.
        val invalidFields = hashSetOf<EmergencyContactField>()
        val emergencyContactRequiredFields =
            basicSecurityInformation.requiredFields
        // Requiring the phone also requires a phone code; an empty code string flags
        // EMERGENCY_CONTACT_PHONE_CODE.
        if (emergencyContactRequiredFields.requires(RequiredField.EMERGENCY_CONTACT_PHONE)) {
            // emergencyContact must be non-null whenever a contact field is required, or the !!
            // throws NullPointerException.
            if (passengerApis.emergencyContact!!.phoneCode.code.length == 0) invalidFields.add(
                EMERGENCY_CONTACT_PHONE_CODE
            )
        }
        if (emergencyContactRequiredFields.requires(RequiredField.EMERGENCY_CONTACT_PHONE)) {
            if (!validationUtils.validatePhone(passengerApis.emergencyContact!!.phone).isValid()) invalidFields.add(
                EMERGENCY_CONTACT_PHONE
            )
        }
        if (emergencyContactRequiredFields.requires(RequiredField.EMERGENCY_CONTACT_NAME)) {
            // The contact name goes through validateFullName, not the validateName and
            // validateSurname rules used for basic info.
            if (!validationUtils.validateFullName(passengerApis.emergencyContact!!.name).isValid()) invalidFields.add(
                EMERGENCY_CONTACT_NAME
            )
        }
        return invalidFields
    }
}
