package com.quanorex.android.data.payment.dto.dopayment

/**
 * The Adyen fingerprint result sent to finish a payment.
 */
data class FingerprintResultDTO(val value: String)
