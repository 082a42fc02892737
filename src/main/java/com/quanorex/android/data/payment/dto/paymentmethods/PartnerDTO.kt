/*
 * Wraps a partner's id, its only field, which may be null.
 */
package com.quanorex.android.data.payment.dto.paymentmethods

data class PartnerDTO(
    val id: String?
)
