/*
 * Payment method request whose type the caller chooses, adding an optional device fingerprint id.
 */
package com.quanorex.common.payment.common.net.request.paymentMethod

import com.quanorex.android.domain.entities.payment.PaymentMethodId

open class OnHoldPaymentMethod(
    type: PaymentMethodId,
    val deviceFingerPrintId: String?
) : BasePaymentMethod(type)
