/*
 * Baggage deletion failure split by slice; DeleteAncillariesResponse.baggageAncillaries casts to
 * it.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class FailedToDeleteBaggageAncillary(
        type: String,
        val slices: List<DeletedSlices>
) : FailedToDeleteAncillary(
        type = type
)
