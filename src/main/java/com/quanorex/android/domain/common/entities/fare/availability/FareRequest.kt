/*
 * Immutable request value pairing a response id and offer id with one selected slice per
 * origin-destination; partnerDiscount is optional and defaults to null.
 */
package com.quanorex.android.domain.common.entities.fare.availability

import java.io.Serializable

data class FareRequest(
    val responseId: String,
    val offerId: String,
    val originDestinations: List<OriginDestinationsRequest>,
    val partnerDiscount: String? = null
) : Serializable {
    /**
     * Must stay Serializable, since serializing a FareRequest also serializes each list element.
     */
    data class OriginDestinationsRequest(
        val originDestinationId: String,
        val selectedSliceId: String
    ) : Serializable
}
