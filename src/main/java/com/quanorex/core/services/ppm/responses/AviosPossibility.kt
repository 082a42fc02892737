package com.quanorex.core.services.ppm.responses

import com.quanorex.android.domain.common.entities.payment.PaymentDiscount
import com.quanorex.android.domain.common.entities.payment.PaymentMethodId

/**
 * aviosRequired defaults to 0 and is compared exactly by getPossibilityForAmount.
 */
class AviosPossibility(
        val totalDiscount: PaymentDiscount? = null,
        val aviosRequired: Int = 0,
        val paymentMethodsWithDiscount: List<PaymentMethod>) {

    /**
     * Same lookups as in [GetPaymentMethodsResponse]: the first entry of that type, null when it
     * is missing or of another class.
     */
    val iberiaPayPaymentMethod: IberiaPaymentMethod?
        get() = paymentMethodsWithDiscount.firstOrNull {
            it.type == PaymentMethodId.IBERIA_PAY
        } as? IberiaPaymentMethod

    val paypalPaymentMethod: PayPalPaymentMethod?
        get() = paymentMethodsWithDiscount.firstOrNull {
            it.type == PaymentMethodId.PAYPAL
        } as? PayPalPaymentMethod
}
