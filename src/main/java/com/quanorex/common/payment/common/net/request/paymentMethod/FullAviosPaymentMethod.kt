/*
 * Request of type FULL_PAY_AVIOS whose only data-class property is aviosRequired.
 */
package com.quanorex.common.payment.common.net.request.paymentMethod

import com.quanorex.android.domain.entities.payment.PaymentMethodId

data class FullAviosPaymentMethod(
    val aviosRequired: Int
) : BasePaymentMethod(type = PaymentMethodId.FULL_PAY_AVIOS)
