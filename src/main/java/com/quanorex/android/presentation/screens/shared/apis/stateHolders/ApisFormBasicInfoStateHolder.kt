/*
 * Holds the passenger basic-information part of the APIS form, including the emergency contact
 * details, as observable Compose state fields. updateFields copies a passenger security info spec
 * into each field, attaches the country list to nationality, and can force both emergency fields
 * to mandatory. Several fields carry their own validation and error-message blocks. The surname
 * rule reads the nationality currently held in state, which ties those two fields together.
 * hasRequiredFields and isValid read the mandatory flags and validity of these fields, and isValid
 * leaves out the emergency pair when isFromMMB is true.
 */
package com.quanorex.android.presentation.screens.shared.apis.stateHolders

import androidx.compose.runtime.mutableStateOf
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.common.utils.validation.getErrorString
import com.quanorex.android.common.utils.validation.isValid
import com.quanorex.android.common.utils.validation.ValidationUtils
import com.quanorex.android.domain.entities.common.Country
import com.quanorex.android.domain.entities.common.PhoneCode
import com.quanorex.android.domain.entities.security.PassengerSecurityInfoSpec
import com.quanorex.android.presentation.R
import java.time.LocalDate

class ApisFormBasicInfoStateHolder(
    val validationUtils: ValidationUtils,
    private val localizationUtils: LocalizationUtils,
) : ApisStateHolder {

    /**
     * optionIds maps each stored code to a string resource for display, and gender follows the
     * same pattern.
     */
    val title = mutableStateOf(
        ApisFormField<String>(
            optionIds = mapOf(
                "MR" to R.string.label_title_mr,
                "MS" to R.string.label_title_ms,
                "MRS" to R.string.label_title_mrs
            )
        )
    )

    /**
     * To be valid, the value must be non-blank, 2..20 characters long, and use the standard
     * charset plus the hyphen; for the charset check a null value is treated as an empty string.
     * The error message comes separately, from validateName with a limit of 20.
     */
    val name = mutableStateOf(ApisFormField<String>(
        validationBlock = {
            ValidationUtils.validateNonBlank(it, 2..20) &&
                    ValidationUtils.validateStandardCharset(it ?: "", setOf('-'))
        },
        invalidReasonBlock = {
            validationUtils.validateName(it, 20)
                .getErrorString(localizationUtils)
        }
    ))

    val nationality = mutableStateOf(ApisFormField<Country>())

    /**
     * Both blocks read the nationality field's current value each time they run, so the surname
     * rule follows whichever country is selected at that moment.
     */
    val surname = mutableStateOf(ApisFormField<String>(
        validationBlock = {
            validationUtils.validateSurname(it, nationality.value.value).isValid()
        },
        invalidReasonBlock = {
            validationUtils.validateSurname(it, nationality.value.value).getErrorString(localizationUtils)
        }
    ))
    val gender =
        mutableStateOf(ApisFormField<String>(
            optionIds = mapOf(
                "MALE" to R.string.option_male,
                "FEMALE" to R.string.option_female
            )
        ))
    val birthDate = mutableStateOf(ApisFormField<LocalDate>())

    val birthCity = mutableStateOf(ApisFormField<String>())

    val emergencyContact = mutableStateOf(
        ApisFormField<String>(
            validationBlock = {
                validationUtils.validateFullName(it).isValid()
            },
            invalidReasonBlock = {
                validationUtils.validateFullName(it)
                    .getErrorString(localizationUtils)
            }
        )
    )

    val emergencyNum =
        mutableStateOf(ApisFormField<String>(
            validationBlock = {
                validationUtils.validatePhone(it).isValid()
            },
            invalidReasonBlock = {
                validationUtils.validatePhone(it).getErrorString(localizationUtils)
            }
        ))

    fun updateFields(
        passengerSecurityInfoSpec: PassengerSecurityInfoSpec,
        countries: List<Country>,
        phoneCodes: List<PhoneCode> = emptyList(),
        isEmergencyDataRequired: Boolean
    ) {
        title.value = title.value.updatedBy(passengerSecurityInfoSpec.title)
        name.value = name.value.updatedBy(passengerSecurityInfoSpec.name)
        surname.value = surname.value.updatedBy(passengerSecurityInfoSpec.surname)
        gender.value = gender.value.updatedBy(passengerSecurityInfoSpec.gender)
        birthDate.value = birthDate.value.updatedBy(passengerSecurityInfoSpec.birthDate)
        nationality.value = nationality.value.updatedBy(
            passengerSecurityInfoSpec.nationality.copy(
                valueOptions = countries
            )
        )
        birthCity.value = birthCity.value.updatedBy(passengerSecurityInfoSpec.birthCity)
        // When isEmergencyDataRequired is true, both emergency fields become mandatory. When it is
        // false, they keep the spec's own flags, so this parameter never clears a requirement.
        emergencyContact.value = emergencyContact.value.updatedBy(
            if (isEmergencyDataRequired)
                passengerSecurityInfoSpec.emergencyContactName.copy(mandatory = true)
            else
                passengerSecurityInfoSpec.emergencyContactName
        )
        emergencyNum.value = emergencyNum.value.updatedBy(
            if (isEmergencyDataRequired)
                passengerSecurityInfoSpec.emergencyContactPhone.copy(mandatory = true)
            else
                passengerSecurityInfoSpec.emergencyContactPhone
        )
    }

    /**
     * The section counts as required if any single field is mandatory, and the emergency pair
     * takes part in this through hasRequiredEmergencyFields.
     */
    override fun hasRequiredFields(): Boolean {
        return title.value.isMandatory ||
                name.value.isMandatory ||
                surname.value.isMandatory ||
                gender.value.isMandatory ||
                birthDate.value.isMandatory ||
                nationality.value.isMandatory ||
                birthCity.value.isMandatory ||
                hasRequiredEmergencyFields()
    }

    /**
     * A single mandatory emergency field is enough to make this true, and through
     * hasRequiredFields it also marks the whole section as required.
     */
    fun hasRequiredEmergencyFields(): Boolean {
        return emergencyContact.value.isMandatory ||
                emergencyNum.value.isMandatory
    }

    override fun isValid(isFromMMB: Boolean): Boolean {
        val allformFields = mutableListOf(
            title,
            name,
            surname,
            gender,
            birthDate,
            nationality,
            birthCity
        )
        // The emergency fields are added only when isFromMMB is false. For example, with isFromMMB
        // true, a mandatory but invalid emergency phone has no effect on the result.
        with(allformFields) {
            if (!isFromMMB) {
                add(emergencyContact)
                add(emergencyNum)
            }
        }
        // Optional fields never block validation
        return allformFields.all { !it.value.isMandatory || it.value.isValid() }
    }
}
