/*
 * Maps an optional alternative email and phone into a contact-info presenter state.
 */
package com.quanorex.user.info.logic.entities

import com.quanorex.user.contactData.logic.ContactInfoPresenterState

data class AlternativeContactAPIModel(
    val email: String?,
    val phone: Phone?
) {

    /**
     * A null phone or any null field becomes an empty string in the state.
     */
    fun bindToDataModel() = ContactInfoPresenterState(
        email = email.orEmpty(),
        phoneNumber = phone?.number.orEmpty(),
        phonePrefix = phone?.prefix.orEmpty()
    )

    data class Phone(
        val prefix: String?,
        val number: String?
    )
}
