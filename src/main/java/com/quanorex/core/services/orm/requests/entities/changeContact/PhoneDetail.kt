/*
 * Phone number split into country code and number, either of which may be null.
 */
package com.quanorex.core.services.orm.requests.entities.changeContact

public data class PhoneDetail(
    public val countryCode: String?,
    public val number: String?
)
