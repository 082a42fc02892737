/*
 * Payer details where only name and surname are required; the remaining fields are optional, and
 * both document fields default to empty strings.
 */
package com.quanorex.android.domain.payment.entities

import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.location.State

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
    val documentNumber: String = "",
    val documentType: String = "",
    val phoneType: String? = null
) {
    /**
     * True when email or phone is non-null; an empty string still counts as present.
     */
    val hasContactInfo: Boolean
        get() {
            return email != null || phone != null
        }
}
