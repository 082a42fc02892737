/*
 * Holds a payer's name, surname and contact details, all required and non-null.
 */
package com.quanorex.android.data.payment.dto.dopayment

data class PayerDTO(
    val name: String,
    val surname: String,
    val contact: ContactDTO
)
