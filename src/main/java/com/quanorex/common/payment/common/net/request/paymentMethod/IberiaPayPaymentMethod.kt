/*
 * Card payment request of type IBERIA_PAY with at most one associated discount, otherwise matching
 * BookingIberiaPayPaymentMethod's fields.
 */
package com.quanorex.common.payment.common.net.request.paymentMethod

import com.quanorex.android.domain.entities.payment.PaymentMethodId
import com.quanorex.common.payment.common.net.request.AssociatedDiscount

/**
 * canHandleAny3dsVersion defaults to false, so callers that omit it send false.
 */
data class IberiaPayPaymentMethod(
    val cardTypeId: String?,
    val profileCardId: String?,
    val expiration: String?,
    val payer: PayerInfo,
    val associatedDiscount: AssociatedDiscount?,
    val vaultId: String?,
    val bin: String?,
    val deviceFingerPrintId: String?,
    val canHandleAny3dsVersion: Boolean = false,
    val componentResult: ComponentResult?
) : BasePaymentMethod(type = PaymentMethodId.IBERIA_PAY)
