/*
 * Carries the body for the contact-info change endpoint: a list of contact entries for each
 * passenger plus an optional primary contact.
 */
package com.quanorex.core.services.orm.requests

import com.quanorex.checkin.common.logic.models.EmergencyContact
import com.quanorex.core.services.orm.requests.entities.changeContact.ContactInfoRequest
import com.quanorex.core.services.orm.requests.entities.changeContact.FrequentFlyerRequest
import com.quanorex.core.services.orm.requests.entities.changeContact.PassengerContactInfoRequest
import com.quanorex.core.services.orm.responses.entities.create.PrimaryContactInfo

/**
 * primaryContactInfo may be null, so a request can carry only the passenger entries.
 */
data class ChangeOrderContactInfoRequest(
        val passengersContactInfo: List<PassengerContactInfoRequest>,
        val primaryContactInfo: PrimaryContactInfo?
) {
    /**
     * Pairs a passenger id with contact, frequent-flyer and emergency-contact values, and any of
     * the three may be null.
     */
    data class PassengerContactInfo(
            val passengerId: String,
            val contactInfo: ContactInfoRequest?,
            val ffInfo: FrequentFlyerRequest?,
            val emergencyContactInfo: EmergencyContact?
    )
}
