/*
 * Response envelope whose only field is the nullable payment context.
 */
package com.quanorex.android.data.payment.dto.paymentcontext

data class PaymentContextDetailResponseDTO(
        val paymentContext: PaymentContextDTO?
)
