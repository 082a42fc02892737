/*
 * Holds only a flow id; as a data class it compares and copies by value.
 */
package com.quanorex.android.domain.payment.entities

data class PaymentContext(
    val flowId: String
)
