/*
 * Narrows the request by slice: each slice id lists passengers, and each passenger id lists
 * subtype strings, giving three nested levels.
 */
package com.quanorex.android.domain.common.entities.ancillaries

data class DeleteAncillarySliceRequest(
    override val type: AncillaryType,
    val slices: List<SliceAncillaryRequest>
) : DeleteAncillaryRequest {

    data class SliceAncillaryRequest(
        val id: String,
        val passengers: List<PassengerAncillaryRequest>
    )

    data class PassengerAncillaryRequest(
        val id: String,
        val subtypes: List<String>
    )

}
