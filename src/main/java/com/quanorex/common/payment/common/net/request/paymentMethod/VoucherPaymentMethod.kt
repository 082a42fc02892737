/*
 * Voucher payment method whose type is always VOUCHER, with optional payer details and device
 * fingerprint id.
 */
package com.quanorex.common.payment.common.net.request.paymentMethod

import com.quanorex.android.domain.entities.payment.PaymentMethodId

data class VoucherPaymentMethod(
    val payer: PayerInfo?,
    val deviceFingerPrintId: String?
) : BasePaymentMethod(PaymentMethodId.VOUCHER)
