/*
 * Contract for building a breakdown model, optionally from payment methods, and removing one item
 * by its three ids.
 */
package com.quanorex.android.common.core_ui.model.pricebreakdown

import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods

interface PriceBreakdownProvider {
    fun getModel(paymentMethods: AvailablePaymentMethods? = null): PriceBreakDownUiModel?
    suspend fun removeItem(sectionId: String, subsection: String, itemId: String): Result<Unit>
}
