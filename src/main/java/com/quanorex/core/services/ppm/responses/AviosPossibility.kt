package com.quanorex.core.services.ppm.responses

import com.quanorex.android.domain.common.entities.payment.PaymentDiscount

/**
 * aviosRequired defaults to 0 and is compared exactly by getPossibilityForAmount.
 */
class AviosPossibility(
        val totalDiscount: PaymentDiscount? = null,
        val aviosRequired: Int = 0,
        val paymentMethodsWithDiscount: List<IberiaPaymentMethod>) {
}
