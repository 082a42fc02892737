/*
 * Turns the passengers-and-contact presenter state into a ChangeOrderContactInfoRequest. build
 * maps each passenger to a PassengerContactInfoRequest, drops those with no contact or
 * frequent-flyer data, and pairs the rest with an order-level PrimaryContactInfo picked by
 * getOrderContactInfo. Both paths treat a contact as absent only when phone and email are both
 * null or blank.
 */
package com.quanorex.core.services.orm.requests.builders

import com.quanorex.airShuttle.passengers.logic.models.TripPassengerInfo
import com.quanorex.airShuttle.passengers.logic.state.PassengersAndContactPresenterState
import com.quanorex.core.services.orm.requests.ChangeOrderContactInfoRequest
import com.quanorex.core.services.orm.requests.entities.changeContact.ContactInfoRequest
import com.quanorex.core.services.orm.requests.entities.changeContact.PassengerContactInfoRequest
import com.quanorex.core.services.orm.requests.entities.changeContact.PhoneDetail
import com.quanorex.core.services.orm.responses.entities.FrequentFlyerInfo
import com.quanorex.core.services.orm.responses.entities.create.PrimaryContactInfo
import com.quanorex.core.utils.Lists
import javax.inject.Inject

public class ChangeOrderContactInfoRequestBuilder @Inject constructor() {

    /**
     * Every ContactInfoRequest built here gets this phone type.
     */
    private val DEFAULT_PHONE_TYPE = "MOBILE"

    public fun build(presenterState: PassengersAndContactPresenterState): ChangeOrderContactInfoRequest {
        // A passenger with blank phone and email and an empty frequentFlyer gets null for both
        // fields and is dropped, so the list may be shorter than passengerInfoList or empty.
        val contactInfoList = Lists.filter(
            Lists.map(
                presenterState.passengerInfoList,
                { tripPassengerInfo -> getPassengerContactInfoRequest(tripPassengerInfo) }
            )
        ) { request ->
            request.contactInfo != null || request.ffInfo != null
        }

        // May be null, in which case the request carries no primary contact.
        val primaryContactInfo = getOrderContactInfo(presenterState)
        return ChangeOrderContactInfoRequest(contactInfoList, primaryContactInfo)
    }

    /**
     * Order contact info fallback:
     * 1. If size is 1 take first Passenger info
     * 2. Otherwise take phone and email from the primary contact info
     * 3. If none of the above are available send a null contactInfo in request
     */
    private fun getOrderContactInfo(presenterState: PassengersAndContactPresenterState): PrimaryContactInfo? {
        val primaryContactInfo =
            presenterState.tripOrderInfo.contactInfo

        return when {
            // With exactly one passenger this branch wins even when that passenger's phone and
            // email are blank, so the result is null and the order's own contactInfo is never
            // consulted.
            presenterState.passengerInfoList.size == 1 ->
                getPrimaryContactInfoWithFirstPassengerInfo(presenterState.passengerInfoList[0])
            // One non-blank value is enough; the missing one is sent through orEmpty, e.g. null
            // phone with a set email gives phone "" and the email kept.
            !primaryContactInfo.phoneNumber.isNullOrBlank() || !primaryContactInfo.email.isNullOrBlank() ->
                PrimaryContactInfo(
                    phone = primaryContactInfo.phoneNumber.orEmpty(),
                    email = primaryContactInfo.email.orEmpty()
                )
            else ->
                null
        }
    }

    private fun getPrimaryContactInfoWithFirstPassengerInfo(passengerInfo: TripPassengerInfo):
            PrimaryContactInfo? {
        val contactInfo = passengerInfo.contactInfo
        return when {
            // Same blank test as getContactInfoForPassenger, but null fields become empty strings
            // here instead of passing through.
            contactInfo.phoneNumber.isNullOrBlank() && contactInfo.email.isNullOrBlank() ->
                null
            else ->
                PrimaryContactInfo(
                    phone = contactInfo.phoneNumber.orEmpty(),
                    email = contactInfo.email.orEmpty()
                )
        }
    }

    private fun getPassengerContactInfoRequest(passengerInfo: TripPassengerInfo):
            PassengerContactInfoRequest {
        // This builder never fills emergencyContactInfo.
        return PassengerContactInfoRequest(
            passengerId = passengerInfo.id,
            contactInfo = getContactInfoForPassenger(passengerInfo),
            ffInfo = getFrequentFlyerForPassenger(passengerInfo),
            emergencyContactInfo = null
        )
    }

    private fun getContactInfoForPassenger(passengerInfo: TripPassengerInfo):
            ContactInfoRequest? {
        val contactInfo = passengerInfo.contactInfo

        return when {
            // Otherwise email and phone pass through unchanged, blank or null included, and the
            // phone is also put in PhoneDetail with phoneCode's country code, which is null when
            // phoneCode is null.
            contactInfo.phoneNumber.isNullOrBlank() && contactInfo.email.isNullOrBlank() ->
                null
            else ->
                ContactInfoRequest(
                    contactInfo.email,
                    contactInfo.phoneNumber,
                    PhoneDetail(contactInfo.phoneCode?.countryCode, contactInfo.phoneNumber),
                    contactInfo.countryCode,
                    DEFAULT_PHONE_TYPE
                )
        }
    }

    private fun getFrequentFlyerForPassenger(passengerInfo: TripPassengerInfo):
            FrequentFlyerInfo? {
        return when {
            // Mapping an empty frequentFlyer to null lets build drop a passenger who also has no
            // contact info.
            passengerInfo.frequentFlyer.isEmpty() -> {
                null
            }
            else -> {
                passengerInfo.frequentFlyer
            }
        }
    }
}
