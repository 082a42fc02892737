/*
 * Links a slice id to its passengers, and a slice whose passenger list is empty is dropped by
 * getAvailableSlices.
 */
package com.quanorex.core.services.ass.responses.ancillaries

data class BaggageAncillarySlice(val id: String,
                                 val passengers: List<AncillaryBaggagePassenger>)
