package com.quanorex.common.payment.common.logic.viewmodel

import com.quanorex.core.services.ppm.responses.PaymentMethodId

data class PaymentMethodsViewModel(
    val creditCard: PaymentMethodViewModel?,
    val payPal: PaymentMethodViewModel?,
    val fullVoucher: PaymentMethodViewModel?,
    val fullAvios: PaymentMethodViewModel?,
    val onHoldFree: PaymentMethodViewModel?,
) {

    /**
     * Checks run in a fixed order, so if several options are selected the first wins: PayPal,
     * voucher, Avios, free on-hold, then the card entry, which gives its own id (IBERIA_PAY or
     * ONHOLD_IBERIA_PAY). Null or unselected options fall through to IBERIA_PAY.
     */
    private val currentPaymentMethod: PaymentMethodId
        get() =
            if (payPal != null && payPal.selected)
                PaymentMethodId.PAYPAL
            else if (fullVoucher != null && fullVoucher.selected)
                PaymentMethodId.VOUCHER
            else if (fullAvios != null && fullAvios.selected)
                PaymentMethodId.FULL_PAY_AVIOS
            else if (onHoldFree != null && onHoldFree.selected)
                PaymentMethodId.ONHOLD
            else if (creditCard != null && creditCard.selected)
                creditCard.paymentMethodId
            else
                PaymentMethodId.IBERIA_PAY

    /**
     * Also true when nothing is selected.
     */
    fun isIberiaPayPaymentMethod() =
        currentPaymentMethod == PaymentMethodId.IBERIA_PAY

    fun isFullVoucherPaymentMethod() =
        currentPaymentMethod == PaymentMethodId.VOUCHER

    fun isFullAviosPaymentMethod() =
        currentPaymentMethod == PaymentMethodId.FULL_PAY_AVIOS

    fun isFreeOnHoldPaymentMethod() =
        currentPaymentMethod == PaymentMethodId.ONHOLD

    fun isOnHoldPaymentMethod() =
        currentPaymentMethod == PaymentMethodId.ONHOLD_IBERIA_PAY

    fun isPaypalPaymentMethod() =
        currentPaymentMethod == PaymentMethodId.PAYPAL
}
