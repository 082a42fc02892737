/*
 * Bundles the offered payment methods with an optional currency, terms text, payment id and
 * discounts, and only the method list must be given.
 */
package com.quanorex.android.payment_data.dto.methods

import com.quanorex.android.data.core.dto.shared.common.CurrencyDTO

data class PaymentMethodsDTO(
    val currency: CurrencyDTO? = null,
    val paymentMethods: List<PaymentMethodDTO>,
    val termsAndConditions: String? = null,
    val paymentId: String? = null,
    val availableDiscounts: List<AvailableDiscountDTO>? = null
)
