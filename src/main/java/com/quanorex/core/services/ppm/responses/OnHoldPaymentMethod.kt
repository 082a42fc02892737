/*
 * Adds an onholdOptionId string to the base type, description and total of a payment option.
 */
package com.quanorex.core.services.ppm.responses

import com.quanorex.android.domain.common.entities.payment.PaymentMethodId

class OnHoldPaymentMethod(
    type: PaymentMethodId,
    val onholdOptionId: String,
    description: String?,
    total: Double
):PaymentMethod(type, description, total)
