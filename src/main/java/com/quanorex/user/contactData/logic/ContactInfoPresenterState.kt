package com.quanorex.user.contactData.logic

/**
 * Values typed in the alternative-contact form. formDirty turns on at the first submit, so errors
 * are shown only from then on.
 */
data class ContactInfoPresenterState(
    var email: String = "",
    var phoneNumber: String = "",
    var phonePrefix: String = "",
    var formDirty: Boolean = false
)
