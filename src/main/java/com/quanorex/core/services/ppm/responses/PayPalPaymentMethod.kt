package com.quanorex.core.services.ppm.responses

import com.quanorex.android.domain.common.entities.payment.PaymentMethodId

/**
 * Adds unityFee, totalFee and totalToPay. The base description stays null and the base total stays
 * 0.0.
 */
class PayPalPaymentMethod(
    val unityFee: Double,
    val totalFee: Double,
    val totalToPay: Double,
    type: PaymentMethodId
):PaymentMethod(type = type)
