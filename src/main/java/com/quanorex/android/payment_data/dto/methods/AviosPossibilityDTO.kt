/*
 * Pairs a required Avios count, default 0, with an optional total discount and discounted payment
 * methods.
 */
package com.quanorex.android.payment_data.dto.methods

class AviosPossibilityDTO(
        val totalDiscount: PaymentDiscountDTO? = null,
        val aviosRequired: Int = 0,
        val paymentMethodsWithDiscount: List<PaymentMethodDTO>
)
