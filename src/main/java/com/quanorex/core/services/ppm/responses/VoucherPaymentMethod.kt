package com.quanorex.core.services.ppm.responses

import com.quanorex.android.domain.common.entities.payment.PaymentMethodId

/**
 * Adds an optional id. The base description and total keep their defaults of null and 0.0.
 */
class VoucherPaymentMethod(
    val id: String? = null,
    type: PaymentMethodId
) : PaymentMethod(type = type)
