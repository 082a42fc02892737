/*
 * Result of a payment context, with its id, warnings, currency code and total amount.
 */
package com.quanorex.android.domain.payment.entities

import com.quanorex.android.domain.common.entities.common.Warning

data class PaymentContextResult(
    val contextId: String,
    val warnings: List<Warning>,
    val currencyCode: String,
    val total: Double,
)
