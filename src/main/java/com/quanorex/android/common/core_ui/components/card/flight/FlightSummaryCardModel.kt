/*
 * Holds the three data inputs FlightSliceSummaryCard takes: date, passenger count and slice
 * summary.
 */
package com.quanorex.android.common.core_ui.components.card.flight

import com.quanorex.android.common.core_ui.components.card.flight.model.UiSliceSummaryInfo

data class FlightSummaryCardModel(
    val date: String,
    val passengerCount: Int,
    val uiSliceSummaryInfo: UiSliceSummaryInfo,
)
