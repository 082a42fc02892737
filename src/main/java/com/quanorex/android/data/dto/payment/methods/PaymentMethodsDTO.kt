/*
 * Groups the offered payment methods with optional currency, terms text, payment id and discounts;
 * only the method list lacks a default.
 */
package com.quanorex.android.data.dto.payment.methods

import com.quanorex.android.data.dto.shared.CurrencyDTO

data class PaymentMethodsDTO(
    val currency: CurrencyDTO? = null,
    val paymentMethods: List<PaymentMethodDTO>,
    val termsAndConditions: String? = null,
    val paymentId: String? = null,
    val availableDiscounts: List<AvailableDiscountDTO>? = null
)
