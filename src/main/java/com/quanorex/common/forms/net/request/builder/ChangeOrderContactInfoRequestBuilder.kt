/*
 * Converts trip passengers into a ChangeOrderContactInfoRequest, with one
 * PassengerContactInfoRequest per passenger in input order, and passes null for the request's
 * second argument every time. Contact and emergency-contact data are copied field by field. A
 * missing source gives a null nested entry, not an empty one. Each phone number goes in twice:
 * once cleaned by cleanPrefixFromString with no argument, and once inside a PhoneDetail with its
 * country code, cleaned against that code.
 */
package com.quanorex.common.forms.net.request.builder

import com.quanorex.airShuttle.passengers.logic.models.TripPassengerInfo
import com.quanorex.android.common.common.utils.StringUtils.cleanPrefixFromString
import com.quanorex.booking.passengers.logic.models.ContactInfo
import com.quanorex.checkin.requests.models.EmergencyContactRequest
import com.quanorex.core.services.orm.requests.ChangeOrderContactInfoRequest
import com.quanorex.core.services.orm.requests.entities.changeContact.ContactInfoRequest
import com.quanorex.core.services.orm.requests.entities.changeContact.PassengerContactInfoRequest
import com.quanorex.core.services.orm.requests.entities.changeContact.PhoneDetail
import com.quanorex.core.services.orm.responses.entities.retrieve.EmergencyContactInfo
import javax.inject.Inject

class ChangeOrderContactInfoRequestBuilder @Inject constructor() {

    fun build(passengers: List<TripPassengerInfo>): ChangeOrderContactInfoRequest {

        return ChangeOrderContactInfoRequest(
            buildPaxInfo(passengers),
            null
        )
    }

    /**
     * An empty passenger list gives an empty list, not null.
     */
    private fun buildPaxInfo(passengers: List<TripPassengerInfo>): List<PassengerContactInfoRequest> {
        return passengers.map {
            PassengerContactInfoRequest(
                it.id,
                buildContactInfo(it.contactInfo),
                it.frequentFlyer,
                buildEmergencyContactInfo(it.emergencyContact)
            )
        }
    }

    private fun buildContactInfo(contactInfo: ContactInfo?): ContactInfoRequest? {
        if (contactInfo == null) {
            return null
        }

        return ContactInfoRequest(
            contactInfo.email,
            contactInfo.phoneNumber?.cleanPrefixFromString(),
            PhoneDetail(
                contactInfo.phoneCode?.countryCode,
                contactInfo.phoneNumber?.cleanPrefixFromString(contactInfo.phoneCode?.countryCode)
            ),
            contactInfo.countryCode,
            "MOBILE"
        )
    }

    private fun buildEmergencyContactInfo(emergencyContact: EmergencyContactRequest?): EmergencyContactInfo? {
        if (emergencyContact == null) {
            return null
        }

        // Fields are read with safe calls, so a null phone gives null code and number values while
        // still building a non-null PhoneDetail that holds those nulls.
        return EmergencyContactInfo(
            emergencyContact.name,
            emergencyContact.phone?.countryCode,
            emergencyContact.phone?.number?.cleanPrefixFromString(),
            emergencyContact.surname,
            PhoneDetail(
                emergencyContact.phone?.countryCode,
                emergencyContact.phone?.number?.cleanPrefixFromString(emergencyContact.phone?.countryCode)
            )
        )
    }

}
