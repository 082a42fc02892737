/*
 * Holds the baggage records of each passenger for one slice id.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SummaryItemIssuedBaggageSlice(
    val id: String,
    val passengers: List<SummaryItemIssuedBaggagePassenger>
)
