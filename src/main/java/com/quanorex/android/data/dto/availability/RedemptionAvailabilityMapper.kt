/*
 * Turns a domain Availability into the redemption availability request: passenger and cabin types
 * become their names, and airports become their codes. The isForCalendar flag decides whether each
 * slice asks for a range of dates around its date or just that single date.
 */
package com.quanorex.android.data.dto.availability

import com.quanorex.android.data.dto.availability.redemption.RedemptionAvailabilityRequestDTO
import com.quanorex.android.data.dto.availability.redemption.RedemptionAvailabilityRequestDTO.PassengerRequestDTO
import com.quanorex.android.data.dto.availability.redemption.RedemptionAvailabilityRequestDTO.SliceRequestDTO
import com.quanorex.android.domain.common.entities.availability.Availability

object RedemptionAvailabilityMapper {

    /**
     * When isForCalendar is false, takeIf returns null, so daysAfter and daysBefore stay null and
     * only the exact date is searched.
     */
    fun fromRedemptionDomain(
        availability: Availability,
        isForCalendar: Boolean
    ) =
        RedemptionAvailabilityRequestDTO(
            passengers = availability.passengers.mapNotNull {
                // Passenger types whose count is not above zero are dropped. For example, 2 adults
                // and 0 children give one entry. If every count is zero, the list is empty, not
                // null.
                if (it.count > 0) PassengerRequestDTO(
                    passengerType = it.type.name,
                    count = it.count
                ) else null
            },
            preferredCabin = availability.preferredCabin.name,
            slices = availability.slices.map {
                // Calendar searches ask for 15 days on each side of the date
                SliceRequestDTO(
                    date = it.date,
                    destination = it.destination.code,
                    origin = it.origin.code,
                    daysAfter = 15.takeIf { isForCalendar },
                    daysBefore = 15.takeIf { isForCalendar }
                )
            },
            marketCode = availability.marketCode
        )
}
