package com.quanorex.android.domain.user.paymentmethods.entities

/**
 * Identifies a payment method to delete; token and code default to null.
 */
data class DeleteUserPaymentMethodRequest(
    val paymentMethodId: String,
    val token: String? = null,
    val code: String? = null
)
