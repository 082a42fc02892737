/*
 * Issue currency and country with passengers, slices and segments, where each slice lists its
 * segments by id.
 */
package com.quanorex.core.services.ass.responses.ancillaries

data class AncillariesSummaryContext(
    val issueCurrency: String,
    val passengers: List<AncillariesSummaryPassenger>,
    val slices: List<AncillariesSlice>,
    val issueCountry: String,
    val segments: List<AncillariesSummarySegment>,
)
