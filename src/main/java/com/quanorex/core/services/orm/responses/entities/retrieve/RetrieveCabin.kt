/*
 * Cabin data with rbd, booking class, remaining seat count, code and type. fareFamily and
 * description have defaults and may be omitted.
 */
package com.quanorex.core.services.orm.responses.entities.retrieve

class RetrieveCabin(
        val rbd: String,
        val bookingClass: String,
        val remainingSeats: Int,
        val fareFamily: String = "",
        val description: String = "",
        val code: String,
        val type: String
)
