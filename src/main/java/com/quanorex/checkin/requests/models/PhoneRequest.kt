/*
 * Phone number with an optional country code string, used by contact requests.
 */
package com.quanorex.checkin.requests.models

class PhoneRequest(
    val countryCode: String?,
    val number: String
)
