/*
 * Value holder for a contact's name, surname, country code, phone and structured PhoneDetail. Only
 * surname has a default, which is null.
 */
package com.quanorex.core.services.orm.responses.entities.retrieve

import com.quanorex.core.services.orm.requests.entities.changeContact.PhoneDetail

data class EmergencyContactInfo(
    val name: String?,
    val countryCode: String?,
    val phone: String?,
    val surname: String? = null,
    val phoneDetails: PhoneDetail?
)
