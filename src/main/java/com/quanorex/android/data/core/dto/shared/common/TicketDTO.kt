/*
 * Maps a ticket record to the domain Ticket, copying each field across except for the passenger
 * id.
 */
package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.domain.common.entities.common.Ticket
import com.quanorex.android.domain.core.DomainMappeable

data class TicketDTO(
    val orderItemId: String,
    val type: String,
    val passengerId: String?,
    val ticketNumbers: List<String>
): DomainMappeable<Ticket> {

    /**
     * A null passengerId becomes an empty string, so the result always has a non-null id.
     * ticketNumbers is handed over as the same list.
     */
    override fun toDomain(): Ticket =
        Ticket(
            type = type,
            passengerId = passengerId ?: "",
            ticketNumbers = ticketNumbers,
            orderItemId = orderItemId
        )

}
