/*
 * One issued special baggage piece: a required subtype, with optional description and paid ranges.
 */
package com.quanorex.core.services.ass.responses.ancillaries

data class SummaryItemIssuedSpecialBaggagePiece(
    val description: String?,
    val paidRanges: List<SummaryItemPaidWithAmount>?,
    val subtype: String
)
