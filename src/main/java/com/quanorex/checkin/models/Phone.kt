/*
 * Mutable phone number with an optional country code taken from PhoneCode.
 */
package com.quanorex.checkin.models

import com.quanorex.core.services.loc.responses.entities.PhoneCode

class Phone(
    var countryCode: PhoneCode?,
    var number: String
)
