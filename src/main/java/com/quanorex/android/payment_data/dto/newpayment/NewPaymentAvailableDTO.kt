/*
 * Wraps a single boolean flag that says whether a new payment is available.
 */
package com.quanorex.android.payment_data.dto.newpayment

data class NewPaymentAvailableDTO (
    val available: Boolean
)
