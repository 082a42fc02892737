/*
 * Describes a payment method with its unit fee, total fee, total to pay, provider, optional
 * on-hold option and optional applied discounts; type and description go to PaymentMethodDTO.
 */
package com.quanorex.android.data.dto.payment.methods

class AnotherPaymentMethodDTO(
        val unityFee: Double,
        val totalFee: Double,
        val totalToPay: Double,
        val provider: String,
        val onholdOptionId: String?,
        type: String,
        description: String?,
        val appliedDiscounts: List<AppliedDiscountDTO>?
) : PaymentMethodDTO(type, description)
