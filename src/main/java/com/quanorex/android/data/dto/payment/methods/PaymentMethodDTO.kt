/*
 * Holds a payment method type code, empty by default, with an optional description.
 */
package com.quanorex.android.data.dto.payment.methods

open class PaymentMethodDTO(
    val type: String = "",
    val description: String? = null
)
