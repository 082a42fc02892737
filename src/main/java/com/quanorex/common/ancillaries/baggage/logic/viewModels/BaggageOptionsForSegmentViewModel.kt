/*
 * Groups one segment's baggage option rows with its id, departure, arrival and current-baggage
 * header and text.
 */
package com.quanorex.common.ancillaries.baggage.logic.viewModels

class BaggageOptionsForSegmentViewModel(
    val options: List<BaggageOptionItemViewModel>,
    val currentBaggageHeaderText: String,
    val currentBaggage: String,
    val segmentId: String,
    val departure: String,
    val arrival: String
)
