/*
 * Slice entry of a baggage deletion, in which each listed passenger names the subtypes to remove.
 */
package com.quanorex.core.services.ass.requests.ancillaries

class DeleteSlice(
    val id: String,
    val passengers: List<PassengerToDelete>
)
