/*
 * Builds a summary holding one fare for a slice of a retrieved order.
 */
package com.quanorex.booking.summary.logic.viewModels.builders

import com.quanorex.booking.summary.logic.viewModels.BookingSummaryViewModel
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import javax.inject.Inject

class MMBSummaryViewModelBuilder @Inject constructor(
    private val fareSummaryViewModelBuilder: FareSummaryViewModelBuilder
) {
    /**
     * Finds the slice by id, then the first fare family condition whose commercial code equals a
     * cabin fare family of any of its segments. Both lookups use !!, so a missing slice or match
     * throws. All other fields stay null.
     */
    fun build(sliceId: String, retrieveOrderResponse: RetrieveOrderResponse) = BookingSummaryViewModel(
        null,
        null,
        null,
        null,
        listOf(retrieveOrderResponse.order.slices.firstOrNull { it.sliceId == sliceId }!!.let { retrieveOrderResponse.fareFamilyConditions.firstOrNull { condition ->
            it.segments.any { segment ->
                segment.cabin.fareFamily == condition.commercialCode
            }
        }!! }.let { fareSummaryViewModelBuilder.build(it) }),
        null
    )
}
