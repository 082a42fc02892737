/*
 * Payment context body whose only field is its optional order.
 */
package com.quanorex.android.data.payment.dto.paymentcontext

data class PaymentContextDTO(
        val order: OrderFromContext?
)
