/*
 * Passenger id together with the baggage subtypes to delete for that passenger within a slice.
 */
package com.quanorex.core.services.ass.requests.ancillaries

class PassengerToDelete(
    val id: String,
    val subtypes: List<String>
)
