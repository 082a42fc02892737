/*
 * Checks the passenger-and-contact form and returns, for each passenger id, the field keys that
 * failed, plus one more entry under "ALL" for the shared contact. Each passenger gets contact
 * checks, then frequent flyer checks. The "ALL" check depends on passenger count: with several
 * passengers it checks the order contact, and with one it checks only verification. An empty list
 * means the item passed.
 */
package com.quanorex.airShuttle.passengers.logic.utils

import com.quanorex.airShuttle.passengers.logic.models.PassengerAndContactsValidationResult
import com.quanorex.airShuttle.passengers.logic.models.TripPassengerInfo
import com.quanorex.airShuttle.passengers.logic.state.PassengersAndContactPresenterState
import com.quanorex.booking.passengers.logic.models.ContactInfo
import com.quanorex.core.services.orm.responses.entities.FrequentFlyerInfo
import com.quanorex.core.utils.IdentityFormValidatorUtils
import javax.inject.Inject

class PassengersAndContactValidator @Inject constructor(
    private val identityFormValidatorUtils: IdentityFormValidatorUtils
) {

    fun validate(presenterState: PassengersAndContactPresenterState): PassengerAndContactsValidationResult {
        // Every id must be non-null or !! throws. With a duplicate id, only the last passenger's
        // result is kept, and a passenger whose id is "ALL" is overwritten below.
        val invalidItemsMap = presenterState.passengerInfoList.associate { it.id!! to validatePassenger(it) }
            .toMutableMap()

        // "ALL" holds the results for the contact shared by every passenger
        if(presenterState.passengerInfoList.size > 1) {
            invalidItemsMap["ALL"] = validateOrderInfo(presenterState)
        } else {
            // This branch also runs for zero passengers, so the list must not be empty or indexing
            // [0] throws.
            invalidItemsMap["ALL"] = validateContactIsValid(presenterState, presenterState.passengerInfoList[0])
        }

        return PassengerAndContactsValidationResult(invalidItemsMap)
    }

    private fun validateContactIsValid(
        presenterState: PassengersAndContactPresenterState,
        passengerInfo: TripPassengerInfo
    ): List<String> {
        // A blank contact needs no verification. Any email, phone number or phone code on an
        // unverified order yields contactIsValidField.
        return if(!presenterState.tripOrderInfo.isVerified && !isContactEmpty(passengerInfo.contactInfo))
            listOf("contactIsValidField")
        else emptyList()
    }

    private fun isContactEmpty(contactInfo: ContactInfo): Boolean {
        return contactInfo.email.isNullOrEmpty() &&
                contactInfo.phoneNumber.isNullOrEmpty() &&
                contactInfo.phoneCode == null
    }

    private fun validateOrderInfo(presenterState: PassengersAndContactPresenterState): List<String> {
        val tripOrderInfo = presenterState.tripOrderInfo
        val passengerInfoList = presenterState.passengerInfoList

        val fieldsWithInvalidValues = mutableListOf<String>()

        val emailNotProvidedInAnyPassenger = passengerInfoList.all { it.contactInfo.isEmpty }

        fieldsWithInvalidValues += getInvalidContactInfoFields(tripOrderInfo.contactInfo)

        // Verification is required once contact data exists anywhere. For example, an empty order
        // contact with one passenger email, on an unverified order, still adds
        // contactIsValidField.
        if ((!tripOrderInfo.contactInfo.isEmpty || !emailNotProvidedInAnyPassenger) && !tripOrderInfo.isVerified) {
            fieldsWithInvalidValues += "contactIsValidField"
        }

        return fieldsWithInvalidValues
    }

    private fun validatePassenger(tripPassengerInfo: TripPassengerInfo): List<String> {
        val invalidValues = mutableListOf<String>()
        invalidValues.addAll(getInvalidContactInfoFields(tripPassengerInfo.contactInfo))
        invalidValues.addAll(getInvalidFrequentFlyerFieldsForPassenger(
            tripPassengerInfo.frequentFlyer,
            tripPassengerInfo.isFrequentFlyerConfirmed)
        )
        return invalidValues
    }

    private fun getInvalidContactInfoFields(contactInfo: ContactInfo): MutableList<String> {
        // A fully blank contact counts as optional and passes. Once any of the three parts is
        // filled, the email must pass validateEmail and a phone number is required, so a contact
        // with only a phone code gets contactPhoneNumberField.
        return if (contactInfo.email.isNullOrEmpty() && contactInfo.phoneNumber.isNullOrEmpty() &&
            contactInfo.phoneCode == null)
            mutableListOf()
        else
            mutableListOf<String>().apply {
                if (!identityFormValidatorUtils.validateEmail(contactInfo.email))
                    add("contactEmailField")
                if (contactInfo.phoneNumber.isNullOrEmpty())
                    add("contactPhoneNumberField")
            }
    }

    private fun getInvalidFrequentFlyerFieldsForPassenger(
        frequentFlyer: FrequentFlyerInfo,
        frequentFlyerConfirmed: Boolean
    ): List<String> =
        if (frequentFlyer.company.isNullOrEmpty() && frequentFlyer.number.isNullOrEmpty() && !frequentFlyerConfirmed) {
            emptyList()
        } else {
            mutableListOf<String>().apply {
                if (frequentFlyer.company.isNullOrEmpty())
                    add("ffCompanyCodeField")
                if (frequentFlyer.number.isNullOrEmpty())
                    add("ffCompanyNumberField")
                if (!frequentFlyerConfirmed)
                    add("ffIsValidField")
            }
        }
}
