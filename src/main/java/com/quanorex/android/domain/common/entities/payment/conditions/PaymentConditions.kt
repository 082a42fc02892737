/*
 * Wraps a list of payment conditions.
 */
package com.quanorex.android.domain.common.entities.payment.conditions

data class PaymentConditions(
    val conditions: List<PaymentCondition>
) {
    /**
     * Constant keys for the total-price warning text and the terms-and-conditions entry.
     */
    companion object {
        const val WARNING_TOTAL_PRICE_KEY = "totalPriceText"
        const val TERMS_AND_COND_KEY = "termsAndConditions"
    }
}
