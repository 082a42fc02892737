/*
 * Request model for a disruption contact, holding language, email and an optional phone, and
 * buildable directly from a DisruptionContact entity.
 */
package com.quanorex.checkin.requests.models

import com.quanorex.core.services.trm.responses.entities.DisruptionContact

class DisruptionContactRequest(
    val language: String,
    val email: String,
    val phone: PhoneRequest?
) {
    constructor(disruptionContact: DisruptionContact) : this(
        disruptionContact.language,
        disruptionContact.email,
        disruptionContact.phone?.let { PhoneRequest(it.countryCode!!.code, it.number) }
    )
}
