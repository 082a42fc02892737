/*
 * Builds a request as nested lists: slices, then passengers by id, then subtypes with unit counts.
 */
package com.quanorex.android.domain.entities.ancillaries

/**
 * Request for baggage or special ancillaries.
 */
data class BaggageAndSpecialAncillaryRequest(
    override val type: String,
    val slices: List<SliceAncillaryRequest>
) : AncillaryRequest {

    data class SliceAncillaryRequest(val id: String, val passengers: List<PassengerAncillaryRequest>)
    data class PassengerAncillaryRequest(val id: String, val subtypes: List<SubtypeAncillaryRequest>)
    /**
     * units is the requested quantity of this subtype for one passenger on one slice.
     */
    data class SubtypeAncillaryRequest(val subtype: String, val units: Int)
}
