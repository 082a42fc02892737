/*
 * Ticket numbers tied to one order item and passenger, with a bulleted display list.
 */
package com.quanorex.core.services.orm.responses.entities

import androidx.annotation.Keep

@Keep
data class Ticket(
    val ticketNumbers: List<String>?,
    val type: String?,
    val orderItemId: String?,
    val passengerId: String?
) {
    fun getAllTickets(): List<String> {
        // Each number gets a "· " prefix, and all but the last also get a trailing newline:
        // ["A","B"] becomes "· A\n" and "· B".
        return ticketNumbers?.mapIndexed { index, s ->
            "· ${if (index < ticketNumbers.size-1) "$s\n" else s}"
        }?.filterNot {
            it.contains("FREE")
        }.orEmpty()
    }
}
