/*
 * Checks a destination or home address against the required fields in BasicSecurityInformation and
 * returns the AddressField values that fail. Each public entry point picks a required-field set
 * (destination info or residency info) and passes the address to validateAddress. validateAddress
 * checks a field when either its destination or its home code is required. A null address, or a
 * destination that is in transit, yields an empty set, so no field is flagged.
 */
package com.quanorex.checkin.apis.logic.validators

import com.quanorex.android.common.utils.validation.isValid
import com.quanorex.android.common.utils.validation.ValidationUtils
import com.quanorex.checkin.apis.logic.models.ApiAddress
import com.quanorex.checkin.apis.logic.models.DestinationAddress
import com.quanorex.checkin.apis.logic.models.PassengerApis
import com.quanorex.checkin.apis.ui.ApisViewController.AddressField
import com.quanorex.checkin.apis.ui.ApisViewController.AddressField.ADDRESS_COUNTRY
import com.quanorex.checkin.apis.ui.ApisViewController.AddressField.ADDRESS_STATE
import com.quanorex.core.services.trm.responses.entities.BasicSecurityInformation
import com.quanorex.core.services.trm.responses.entities.RequiredField
import com.quanorex.core.services.trm.responses.entities.RequiredField.DESTINATION_ADDRESS
import com.quanorex.core.services.trm.responses.entities.RequiredField.DESTINATION_CITY
import com.quanorex.core.services.trm.responses.entities.RequiredField.DESTINATION_COUNTRY
import com.quanorex.core.services.trm.responses.entities.RequiredField.DESTINATION_STATE
import com.quanorex.core.services.trm.responses.entities.RequiredField.DESTINATION_ZIP
import com.quanorex.core.services.trm.responses.entities.RequiredField.HOME_ADDRESS
import com.quanorex.core.services.trm.responses.entities.RequiredField.HOME_CITY
import com.quanorex.core.services.trm.responses.entities.RequiredField.HOME_COUNTRY
import com.quanorex.core.services.trm.responses.entities.RequiredField.HOME_STATE
import com.quanorex.core.services.trm.responses.entities.RequiredField.HOME_ZIP
import com.quanorex.core.utils.Sets
import javax.inject.Inject

class ApiAddressValidator @Inject constructor(private val validationUtils: ValidationUtils) {
    fun validateDestinationAddress(
        destinationAddress: DestinationAddress?, basicSecurityInformation: BasicSecurityInformation,
        passengerApis: PassengerApis,
    ): Set<AddressField> {
        // This is read before the null check, so basicSecurityInformation.requiredFields is
        // accessed even when the address is null.
        val destinationCountryRequiredFields = basicSecurityInformation.requiredFields.destinationInfoRequiredFields
        return when {
            destinationAddress == null -> Sets.of()
            // When isInTransit() is true, the address fields are skipped entirely and the result
            // is empty.
            destinationAddress.isInTransit() -> Sets.of()
            else -> {
                // The cast assumes the DestinationAddress is an ApiAddress; otherwise Kotlin
                // throws ClassCastException.
                validateAddress(destinationAddress as ApiAddress, destinationCountryRequiredFields)
            }
        }
    }

    /**
     * One set may hold destination or home codes, so either code turns a check on. For example,
     * requiredFields {HOME_CITY} with a city that fails validateCityName gives {ADDRESS_CITY}.
     */
    private fun validateAddress(address: ApiAddress, requiredFields: Set<RequiredField>): Set<AddressField> {
        val invalidFields = hashSetOf<AddressField>()

        if (contains(requiredFields, DESTINATION_ADDRESS, HOME_ADDRESS)) {
            if (address.address.isNullOrEmpty()) invalidFields.add(AddressField.ADDRESS)
        }
        if (contains(requiredFields, DESTINATION_CITY, HOME_CITY)) {
            if (!validationUtils.validateCityName(address.city).isValid()) invalidFields.add(AddressField.ADDRESS_CITY)
        }
        if (contains(requiredFields, DESTINATION_COUNTRY, HOME_COUNTRY)) {
            if (address.country == null) invalidFields.add(ADDRESS_COUNTRY)
        }
        if (contains(requiredFields, DESTINATION_ZIP, HOME_ZIP)) {
            // The zip rule receives the selected country's code, or null when no country is
            // chosen.
            if (!validationUtils.validateZipCode(address.zipCode, countryString = address.country?.code).isValid())
                invalidFields.add(AddressField.ADDRESS_ZIP)
        }
        if (contains(requiredFields, DESTINATION_STATE, HOME_STATE)) {
            if (address.state == null) invalidFields.add(ADDRESS_STATE)
        }
        return invalidFields
    }

    /**
     * True when requiredFields holds either of the two codes.
     */
    private fun contains(
        requiredFields: Set<RequiredField>,
        requiredField1: RequiredField,
        requiredField2: RequiredField
    ) = requiredFields.contains(requiredField1) || requiredFields.contains(requiredField2)


    /**
     * Uses residencyInfoRequiredFields; a null home address returns an empty set.
     */
    fun validateHomeAddress(
        homeAddress: ApiAddress?,
        basicSecurityInformation: BasicSecurityInformation,
    ): Set<AddressField> {
        val residencyInfoRequiredFields = basicSecurityInformation.requiredFields.residencyInfoRequiredFields
        return if (homeAddress != null) {
            validateAddress(homeAddress, residencyInfoRequiredFields)
        } else {
            Sets.of()
        }
    }
}
