/*
 * Validates a passenger's basic APIS info and returns the BasicInfoField values that fail. Title,
 * birth date, nationality, gender and city of birth are checked only when the matching
 * RequiredField is present. Name and surname always go through ValidationUtils, whatever the
 * required set holds.
 */
package com.quanorex.checkin.apis.logic.validators

import com.quanorex.android.common.utils.validation.isValid
import com.quanorex.android.common.utils.validation.ValidationUtils
import com.quanorex.checkin.apis.logic.models.ApiBasicInfo
import com.quanorex.checkin.apis.logic.models.PassengerApis
import com.quanorex.checkin.apis.ui.ApisViewController.BasicInfoField
import com.quanorex.core.services.trm.responses.entities.RequiredField
import java.util.HashSet
import javax.inject.Inject

class ApiBasicInfoValidator @Inject constructor(private val validationUtils: ValidationUtils) {

    /**
     * Public entry point that takes basicInfo from the passenger and delegates to the private
     * overload.
     */
    fun validateBasicInfo(
        passengerApis: PassengerApis,
        basicInfoRequiredFields: Set<RequiredField>
    ): Set<BasicInfoField> =
        validateBasicInfo(passengerApis.basicInfo, basicInfoRequiredFields)

    private fun validateBasicInfo(
        basicInfo: ApiBasicInfo,
        basicInfoRequiredFields: Set<RequiredField>
    ): Set<BasicInfoField> {
        // Each failing check adds its field once, so an empty result means the basic info is
        // valid.
        val invalidFields = hashSetOf<BasicInfoField>()

        if (basicInfoRequiredFields.contains(RequiredField.TITLE)) {
            // For title, only null counts as missing; any set value passes.
            if (basicInfo.title == null) invalidFields.add(BasicInfoField.TITLE)
        }

        val name = basicInfo.name
        // Name is checked unconditionally, unlike the gated fields below; no RequiredField is
        // consulted for it here.
        if (!validationUtils.validateName(name).isValid()) {
            invalidFields.add(BasicInfoField.NAME)
        }

        if (!validationUtils.validateSurname(basicInfo.surname).isValid()) {
            invalidFields.add(BasicInfoField.SURNAME)
        }

        if (basicInfoRequiredFields.contains(RequiredField.BIRTH_DATE)) {
            if (basicInfo.birthDate == null) invalidFields.add(BasicInfoField.BIRTH_DATE)
        }
        if (basicInfoRequiredFields.contains(RequiredField.NATIONALITY)) {
            if (basicInfo.nationality == null)
                invalidFields.add(BasicInfoField.NATIONALITY)
        }
        if (basicInfoRequiredFields.contains(RequiredField.GENDER)) {
            if (basicInfo.gender == null) invalidFields.add(BasicInfoField.GENDER)
        }
        if (basicInfoRequiredFields.contains(RequiredField.CITY_OF_BIRTH)) {
            // isNullOrEmpty treats null and "" as missing, but a string of spaces passes.
            if (basicInfo.cityOfBirth.isNullOrEmpty())
                invalidFields.add(BasicInfoField.CITY_OF_BIRTH)
        }
        return invalidFields
    }

    private fun validateSurname(
        basicInfoRequiredFields: Set<RequiredField>,
        basicInfo: ApiBasicInfo,
        invalidFields: HashSet<BasicInfoField>
    ) {
        if (basicInfoRequiredFields.contains(RequiredField.SURNAME)) {
            when {
                basicInfo.surname.isNullOrEmpty() -> invalidFields.add(BasicInfoField.SURNAME)
                basicInfo.nationality != null && basicInfo.nationality!!.isSpain && !basicInfo.surname!!.contains(" ") ->
                    invalidFields.add(
                        BasicInfoField.SURNAME
                    )
            }
        }
    }
}
