/*
 * Card payment request of type IBERIA_PAY that carries its associated discounts as a nullable
 * list.
 */
package com.quanorex.common.payment.common.net.request.paymentMethod

import com.quanorex.android.domain.entities.payment.PaymentMethodId
import com.quanorex.common.payment.common.net.request.AssociatedDiscount

/**
 * The fixed type sits in the base class, so generated equals and copy ignore it.
 */
data class BookingIberiaPayPaymentMethod(
    val cardTypeId: String?,
    val profileCardId: String?,
    val expiration: String?,
    val payer: PayerInfo,
    val associatedDiscount: List<AssociatedDiscount>?,
    val vaultId: String?,
    val bin: String?,
    val deviceFingerPrintId: String?,
    val canHandleAny3dsVersion: Boolean = false,
    val componentResult: ComponentResult?
) : BasePaymentMethod(
    type = PaymentMethodId.IBERIA_PAY
)
