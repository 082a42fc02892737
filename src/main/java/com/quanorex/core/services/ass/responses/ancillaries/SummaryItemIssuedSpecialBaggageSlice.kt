/*
 * Groups issued special baggage passengers under a slice id; it is a plain class, so equality is
 * by reference.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SummaryItemIssuedSpecialBaggageSlice(
    val id: String,
    val passengers: List<SummaryItemIssuedSpecialBaggagePassenger>
)
