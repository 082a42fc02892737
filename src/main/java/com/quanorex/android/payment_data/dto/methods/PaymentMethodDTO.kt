/*
 * Describes a payment method by its type and an optional description, and can be subclassed.
 */
package com.quanorex.android.payment_data.dto.methods

open class PaymentMethodDTO(
    val type: String = "",
    val description: String? = null
)
