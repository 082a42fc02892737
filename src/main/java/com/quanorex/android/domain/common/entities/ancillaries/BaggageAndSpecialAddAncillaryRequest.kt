/*
 * Builds an add-ancillary request as a tree: slices hold passengers, and passengers hold subtypes,
 * each with a count of units.
 */
package com.quanorex.android.domain.common.entities.ancillaries

data class BaggageAndSpecialAddAncillaryRequest(
    override val type: String,
    val slices: List<SliceAncillaryRequest>
) : AddAncillaryRequest {
    data class SliceAncillaryRequest(
        val id: String,
        val passengers: List<PassengerAncillaryRequest>
    )

    data class PassengerAncillaryRequest(val id: String, val subtypes: List<SubtypeAncillaryRequest>)

    /**
     * The code puts no range on units.
     */
    data class SubtypeAncillaryRequest(val subtype: String, val units: Int)
}
