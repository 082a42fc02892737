/*
 * On-hold variant of IberiaPayPaymentMethod's card fields, without any associated discount and not
 * a data class.
 */
package com.quanorex.common.payment.common.net.request.paymentMethod

import com.quanorex.android.domain.entities.payment.PaymentMethodId

/**
 * deviceFingerPrintId is only passed up with ONHOLD_IBERIA_PAY and is not kept as a property here.
 */
class IberiaPayPaymentMethodOnHold(
        val cardTypeId: String?,
        val profileCardId: String?,
        val expiration: String?,
        val payer: PayerInfo,
        val vaultId: String?,
        val bin: String?,
        deviceFingerPrintId: String?,
        val canHandleAny3dsVersion: Boolean = false,
        val componentResult: ComponentResult?
) : OnHoldPaymentMethod(PaymentMethodId.ONHOLD_IBERIA_PAY, deviceFingerPrintId)
