/*
 * Holds a payer's name with optional contact, address, location and document details; callers must
 * pass name, surname, email and phone, while other fields default to null, false or empty strings.
 */
package com.quanorex.android.domain.entities.payment

import com.quanorex.android.domain.entities.common.Country
import com.quanorex.android.domain.common.entities.location.State

/**
 * Entity that represents the information of a payer
 */
data class PayerInfo(
        val name: String,
        val surname: String,
        val email: String?,
        val phone: String?,
        val zipCode: String? = null,
        val address: String? = null,
        val state: State? = null,
        val city: String? = null,
        val country: Country? = null,
        val issuerCountry: Country? = null,
        val subscribeNewsletter: Boolean = false,
        val documentNumber: String = "",
        val documentType:String = ""
) {
    /**
     * True if email or phone is non-null; an empty string still counts, since only null is
     * checked.
     */
    val hasContactInfo: Boolean
        get() = email != null || phone != null
}
