/*
 * Serializable request naming a response, offer and slice by id, with an optional new date that
 * needs a contextual LocalDate serializer.
 */
package com.quanorex.android.domain.booking.availability.entities

import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class ItineraryReturnRequest(
    val responseId: String,
    val offerId: String,
    val sliceId: String,
    @Contextual
    val newDate: LocalDate? = null
) {
}
