/*
 * Mutable disruption contact that defaults to language ES, an empty email and no phone.
 */
package com.quanorex.core.services.trm.responses.entities

import com.quanorex.checkin.models.Phone

class DisruptionContact(
    var language: String = "ES",
    var email: String = "",
    var phone: Phone? = null
)
