/*
 * Request value naming, per origin-destination, a selected slice plus offers chosen segment by
 * segment; unlike FareRequest it is not Serializable.
 */
package com.quanorex.android.domain.common.entities.fare.redemption

data class RedemptionFareRequest(
    val responseId: String,
    val originDestinations: List<OriginDestinationsRequest>
) {
    data class OriginDestinationsRequest(
        val originDestinationId: String,
        val selectedSliceId: String,
        val selectedOffers: List<SelectedOffer>
    )

    /**
     * Links one offer id to one segment id.
     */
    data class SelectedOffer(val segmentId: String, val offerId: String)
}
