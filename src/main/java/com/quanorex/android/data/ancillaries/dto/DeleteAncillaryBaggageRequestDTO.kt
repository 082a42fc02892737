/*
 * Request body for deleting baggage ancillaries: the type, plus the passenger ids for each slice
 * id and the baggage subtypes to remove for each passenger.
 */
package com.quanorex.android.data.ancillaries.dto

data class DeleteAncillaryBaggageRequestDTO(
        override val type: String,
        val slices: List<SliceAncillaryRequestDTO>
) : DeleteAncillaryRequestDTO {

        data class SliceAncillaryRequestDTO(
                val id: String,
                val passengers: List<PassengerAncillaryRequestDTO>
        )

        data class PassengerAncillaryRequestDTO(
                val id: String,
                val subtypes: List<String>
        )
}
