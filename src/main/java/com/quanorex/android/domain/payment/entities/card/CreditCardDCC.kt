/*
 * Holds an identified price with commission, margin and rate kept as unparsed strings, plus a
 * source and two date-times.
 */
package com.quanorex.android.domain.payment.entities.card

import com.quanorex.android.domain.common.entities.payment.PaymentPrice

import java.time.LocalDateTime

data class CreditCardDCC (
    val id: String,
    val commissionPercentage: String,
    val dccPrice: PaymentPrice,
    val expiry: LocalDateTime,
    val marginPercentage: String,
    val rate: String,
    val source: String,
    val sourceTimestamp: LocalDateTime,
)
