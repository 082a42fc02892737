/*
 * Base for every payment option. It defaults to the NOT_RECOGNIZED type, no description and a 0.0
 * total.
 */
package com.quanorex.core.services.ppm.responses

import com.quanorex.android.domain.common.entities.payment.PaymentMethodId

open class PaymentMethod(
    val type: PaymentMethodId = PaymentMethodId.NOT_RECOGNIZED,
    val description: String? = null,
    val total: Double = 0.0
)
