/*
 * One issued piece; description and paidRanges may be null, but subtype never is.
 */
package com.quanorex.core.services.ass.responses.ancillaries

data class SummaryItemIssuedBaggagePiece(
    val description: String?,
    val paidRanges: List<SummaryItemPaidRange>?,
    val subtype: String
)
