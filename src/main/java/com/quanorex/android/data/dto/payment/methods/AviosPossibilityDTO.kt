/*
 * One Avios option: its total discount, the Avios it needs (default 0) and the payment methods
 * that carry the discount.
 */
package com.quanorex.android.data.dto.payment.methods

class AviosPossibilityDTO(
        val totalDiscount: PaymentDiscountDTO? = null,
        val aviosRequired: Int = 0,
        val paymentMethodsWithDiscount: List<PaymentMethodDTO>
)
