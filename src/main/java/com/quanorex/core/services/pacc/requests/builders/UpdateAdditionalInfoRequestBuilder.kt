/*
 * Turns presenter state into UpdateAdditionalInfoRequest bodies for two kinds of change: one
 * passenger's frequent flyer data, or disruption contact data for every passenger in the contact
 * list. Each UpdateAdditionalInfoForPassenger entry fills only one of its update slots and passes
 * null in the others. Disruption contacts flow from buildForDisruptionContact through
 * buildAdditionalInfoForPassenger to buildDisruptionContact.
 */
package com.quanorex.core.services.pacc.requests.builders

import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.checkin.contactData.logic.models.PassengerContactData
import com.quanorex.checkin.contactData.logic.state.CheckinContactDataPresenterState
import com.quanorex.checkin.frequentFlyer.logic.state.FrequentFlyerPresenterState
import com.quanorex.checkin.requests.UpdateAdditionalInfoForPassenger
import com.quanorex.checkin.requests.models.DisruptionContactRequest
import com.quanorex.checkin.requests.models.FrequentFlyerRequest
import com.quanorex.checkin.requests.models.PhoneRequest
import com.quanorex.core.services.pacc.requests.UpdateAdditionalInfoRequest
import javax.inject.Inject

class UpdateAdditionalInfoRequestBuilder @Inject constructor() {

    fun buildForFrequentFlyer(
        passengerId: String?,
        frequentFlyerPresenterState: FrequentFlyerPresenterState
    ): UpdateAdditionalInfoRequest {
        val request = FrequentFlyerRequest(
            frequentFlyerPresenterState.frequentFlyerType.iataCompanyCode,
            frequentFlyerPresenterState.frequentFlyerNumber
        )
        // Gives a one-entry list in which the frequent flyer data is the third argument. A null
        // passengerId is passed through unchanged.
        return UpdateAdditionalInfoRequest(
            listOf(
                UpdateAdditionalInfoForPassenger(
                    passengerId,
                    null,
                    request,
                    null
                )
            )
        )
    }

    fun buildForDisruptionContact(checkinContactDataPresenterState: CheckinContactDataPresenterState): UpdateAdditionalInfoRequest {
            // Index 0 throws on an empty list. The map also changes the PassengerContactData
            // objects held by the state, so the state keeps the copied values.
            if (checkinContactDataPresenterState.useForAllChecked) {
                // Copy the first passenger's contact data to every passenger
                val data = checkinContactDataPresenterState.passengerContactDataList[0]
                return UpdateAdditionalInfoRequest(
                    checkinContactDataPresenterState.passengerContactDataList.map { passenger ->
                        passenger.email = data.email
                        // Because data is the list's first element, the first iteration rewrites
                        // data.phoneNumber itself, so later passengers copy the already-cleaned
                        // number. A null number becomes "", so the later !! on phoneNumber cannot
                        // throw on this path.
                        passenger.phoneNumber = data.phoneNumber
                            ?.let { phone -> StringUtils.cleanPrefixFromString(phone, data.phoneCode?.code)
                            }.orEmpty()
                        passenger.phoneCode = data.phoneCode
                       buildAdditionalInfoForPassenger (passenger)
                    }
                )
            }

        // Without the shared option, each passenger's own contact data is used as it is.
        return UpdateAdditionalInfoRequest(
            checkinContactDataPresenterState.passengerContactDataList.map { passenger ->
                buildAdditionalInfoForPassenger (passenger)
            }
        )
    }


    /**
     * The disruption contact is the fourth argument, and the two slots before it are null.
     */
    private fun buildAdditionalInfoForPassenger(passengerContactData: PassengerContactData): UpdateAdditionalInfoForPassenger {
        return UpdateAdditionalInfoForPassenger(
            passengerContactData.passengerId,
            null,
            null,
            buildDisruptionContact(passengerContactData)
        )
    }

    private fun buildDisruptionContact(passengerContactData: PassengerContactData): DisruptionContactRequest{
        // A null code and an empty code both become "", so countryCode is never null. For example,
        // phoneCode null gives countryCode "".
        val phoneCodeString= if(passengerContactData.phoneCode?.code != null && passengerContactData.phoneCode?.code != "")
            passengerContactData.phoneCode?.code else ""
        // The language is fixed to "ES" for every passenger. Email and phone number must be
        // non-null, or this throws.
        return DisruptionContactRequest(
            language = "ES",
            email = passengerContactData.email!!,
            phone = PhoneRequest(
                countryCode = phoneCodeString,
                number = StringUtils.cleanPrefixFromString(
                    passengerContactData.phoneNumber!!,
                    phoneCodeString
                )
            )
        )
    }
}
