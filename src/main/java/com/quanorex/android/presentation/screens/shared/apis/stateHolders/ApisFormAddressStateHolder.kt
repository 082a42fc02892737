/*
 * Holds the destination-address part of the APIS form as five observable Compose state fields, and
 * decides whether that section is required and valid. updateFields copies a passenger security
 * address spec into each field, can force every field to mandatory, and gives the country field
 * the list of selectable countries. The zip-code field checks its value against whatever country
 * the country field currently holds, so the two fields are linked through shared state.
 * hasRequiredFields and isValid then read the mandatory flags and validity of the same five
 * fields.
 */
package com.quanorex.android.presentation.screens.shared.apis.stateHolders

import androidx.compose.runtime.mutableStateOf
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.common.utils.validation.getErrorString
import com.quanorex.android.common.utils.validation.isValid
import com.quanorex.android.common.utils.validation.ValidationUtils
import com.quanorex.android.domain.entities.common.Country
import com.quanorex.android.domain.common.entities.location.State
import com.quanorex.android.domain.entities.security.PassengerSecurityAddress

class ApisFormAddressStateHolder(
    val validationUtils: ValidationUtils,
    private val localizationUtils: LocalizationUtils,
) : ApisStateHolder {

    val country = mutableStateOf(ApisFormField<Country?>())
    val address = mutableStateOf(ApisFormField<String?>())
    val city = mutableStateOf(ApisFormField<String?>())
    val state = mutableStateOf(ApisFormField<State?>())

    /**
     * Both blocks read country.value.value each time they run instead of capturing it once. A
     * change of country therefore changes which zip-code rule applies, and a null country is
     * passed straight to validateZipCode.
     */
    val zipCode = mutableStateOf(ApisFormField<String?>(
        validationBlock = {
            validationUtils.validateZipCode(it, country.value.value).isValid()
        },
        invalidReasonBlock = {
            validationUtils.validateZipCode(it, country.value.value).getErrorString(localizationUtils)
        }
    ))

    /**
     * Only an explicit true forces the fields to mandatory. Null and false both keep each field's
     * mandatory flag as the spec gives it, so this parameter can add requirements but never remove
     * them.
     */
    fun updateFields(
        passengerSecurityAddress: PassengerSecurityAddress,
        countries: List<Country>,
        isDestinationAddressRequired : Boolean? = null,
    ) {
        address.value = address.value.updatedBy(
            if (isDestinationAddressRequired == true)
            passengerSecurityAddress.address.copy(mandatory = true)
            else
                passengerSecurityAddress.address
        )
        city.value = city.value.updatedBy(
            if (isDestinationAddressRequired == true)
                passengerSecurityAddress.city.copy(mandatory = true)
            else
                passengerSecurityAddress.city
        )
        state.value = state.value.updatedBy(
            if (isDestinationAddressRequired == true)
                passengerSecurityAddress.state.copy(mandatory = true)
            else
                passengerSecurityAddress.state
        )
        zipCode.value = zipCode.value.updatedBy(
            if (isDestinationAddressRequired == true)
                passengerSecurityAddress.zipCode.copy(mandatory = true)
            else
                passengerSecurityAddress.zipCode
        )
        // The country options are attached in both branches, so the picker gets the supplied list
        // even when nothing is forced to mandatory.
        country.value = country.value.updatedBy(
            if (isDestinationAddressRequired == true)
                passengerSecurityAddress.country.copy(
                    valueOptions = countries,
                    mandatory = true
                )
            else
                passengerSecurityAddress.country.copy(
                    valueOptions = countries,
                )
        )
    }

    override fun hasRequiredFields(): Boolean {
        return country.value.isMandatory ||
                address.value.isMandatory ||
                city.value.isMandatory ||
                state.value.isMandatory ||
                zipCode.value.isMandatory
    }

    /**
     * isFromMMB is not used here. For example, an empty optional city passes, while a mandatory
     * zip code that fails its country rule makes the whole result false.
     */
    override fun isValid(isFromMMB: Boolean): Boolean {
        val allformFields = listOf(
            country,
            address,
            city,
            state,
            zipCode
        )
        // Optional fields never block validation
        return allformFields.all { !it.value.isMandatory || it.value.isValid() }
    }
}
