/*
 * Aggregates payment methods, offered discounts, applied vouchers and preferences, and any part
 * may be null, so check each one before reading it.
 */
package com.quanorex.android.data.payment.dto.paymentmethods

data class PaymentMethodsDTO(
    val paymentMethodList: List<PaymentMethodDTO>?,
    val availableDiscount: AvailableDiscountsDTO?,
    val appliedVoucherDiscountList: List<AppliedVoucherDiscountDTO>?,
    val preferences: PreferencesDTO?
)
