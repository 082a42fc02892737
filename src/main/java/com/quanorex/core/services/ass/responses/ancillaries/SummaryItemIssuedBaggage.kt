/*
 * Baggage summary item whose data nests slice, then passenger, then piece.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SummaryItemIssuedBaggage(
    type: String,
    val slices: List<SummaryItemIssuedBaggageSlice>
) : SummaryItem(type)
