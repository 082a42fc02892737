/*
 * Carries an optional component result and status string, both null by default.
 */
package com.quanorex.android.data.payment.dto.dopayment

data class FinalizePaymentRequestDTO(
    val componentResult: ComponentResultDTO? = null,
    val status: String? = null
)
