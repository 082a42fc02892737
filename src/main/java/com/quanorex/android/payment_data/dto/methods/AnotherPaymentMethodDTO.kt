/*
 * Describes a payment method with unit and total fees, amount to pay, provider and optional
 * discounts, forwarding type and description upward.
 */
package com.quanorex.android.payment_data.dto.methods

class AnotherPaymentMethodDTO(
        val unityFee: Double,
        val totalFee: Double,
        val totalToPay: Double,
        val provider: String,
        val clientId: String?,
        val onholdOptionId: String?,
        type: String,
        description: String?,
        val appliedDiscounts: List<AppliedDiscountDTO>?
): PaymentMethodDTO(type,description)
