/*
 * Holds the PaymentMethodId that subclasses set through their constructor call.
 */
package com.quanorex.common.payment.common.net.request.paymentMethod

import com.quanorex.android.domain.entities.payment.PaymentMethodId

open class BasePaymentMethod(
    val type: PaymentMethodId
)
