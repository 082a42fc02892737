/*
 * Special baggage summary item holding its slices; type passes up to SummaryItem.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SummaryItemIssuedSpecialBaggage(
    type: String,
    val slices: List<SummaryItemIssuedSpecialBaggageSlice>
) : SummaryItem(type)
