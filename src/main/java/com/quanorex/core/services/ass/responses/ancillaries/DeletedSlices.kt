/*
 * Groups, under a slice id, passengers that each carry a deletion error.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class DeletedSlices(
    val id: String,
    val passengers: List<FailedToDeletePassengers>
)
