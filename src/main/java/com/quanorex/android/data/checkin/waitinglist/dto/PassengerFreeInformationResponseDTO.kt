/*
 * Wraps the flights returned by the lookup and maps them to the domain type, converting each
 * flight in order.
 */
package com.quanorex.android.data.checkin.waitinglist.dto

import com.quanorex.android.domain.common.entities.checkin.PassengerFreeInformation
import com.quanorex.android.domain.core.DomainMappeable

data class PassengerFreeInformationResponseDTO(
    val flights: List<FlightInfoDTO>
): DomainMappeable<PassengerFreeInformation> {

    override fun toDomain(): PassengerFreeInformation {
        // One flight with a bad departure date makes the whole conversion throw.
        return PassengerFreeInformation(flights.map { it.toDomain() })
    }
}
