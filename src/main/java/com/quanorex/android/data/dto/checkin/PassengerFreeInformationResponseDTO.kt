/*
 * Holds the flights of a passenger free information response and maps it to the domain model by
 * converting each flight in order.
 */
package com.quanorex.android.data.dto.checkin

import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.common.entities.checkin.PassengerFreeInformation

data class PassengerFreeInformationResponseDTO(
        val flights: List<FlightInfoDTO>
) : DomainMappeable<PassengerFreeInformation> {
    override fun toDomain(): PassengerFreeInformation {
        return PassengerFreeInformation(flights.map { it.toDomain() })
    }
}
