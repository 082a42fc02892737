/*
 * One passenger's contact details; every field is nullable except phoneType, which the builder
 * sets to "MOBILE".
 */
package com.quanorex.core.services.orm.requests.entities.changeContact

public data class ContactInfoRequest(
    public val email: String?,
    public val phone: String?,
    public val phoneDetails: PhoneDetail?,
    public val countryCode: String?,
    public val phoneType:String
)
