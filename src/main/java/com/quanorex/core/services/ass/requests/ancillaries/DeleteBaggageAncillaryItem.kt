/*
 * Baggage deletion listing slices; unlike its sibling deletion items, its type string comes from
 * the caller.
 */
package com.quanorex.core.services.ass.requests.ancillaries

class DeleteBaggageAncillaryItem(
    val slices: List<DeleteSlice>,
    baggageType: String
) : DeleteAncillaryItem(baggageType)
