/*
 * Flight number with an optional cabin, and both fields may be null.
 */
package com.quanorex.core.services.ass.responses.ancillaries

data class AncillariesSummaryFlight(
    val flightNumber: String?,
    val cabin: AncillariesSummaryCabin?,
)
