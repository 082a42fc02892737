package com.quanorex.android.data.payment.dto.dopayment

/**
 * The Adyen challenge result sent to finish a payment.
 */
data class ChallengeResultDTO(val value: String)
