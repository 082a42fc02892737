/*
 * Per-passenger entry of a change-contact request, keyed by passengerId;
 * ChangeOrderContactInfoRequestBuilder fills contactInfo and ffInfo, drops entries where both are
 * null, and leaves emergencyContactInfo null.
 */
package com.quanorex.core.services.orm.requests.entities.changeContact

import com.quanorex.core.services.orm.responses.entities.FrequentFlyerInfo
import com.quanorex.core.services.orm.responses.entities.retrieve.EmergencyContactInfo

public data class PassengerContactInfoRequest(
    public var passengerId: String,
    public var contactInfo: ContactInfoRequest?,
    public var ffInfo: FrequentFlyerInfo?,
    public var emergencyContactInfo: EmergencyContactInfo?
)
