/*
 * Declares one suspend lookup that takes a booking locator and surname and returns passenger free
 * information in a Result.
 */
package com.quanorex.android.domain.common.repository.availability

import com.quanorex.android.domain.common.entities.checkin.PassengerFreeInformation

interface FlightAvailabilityRepository {
    suspend fun getPassengerFreeInformation(
        locator: String,
        surname: String
    ): Result<PassengerFreeInformation>
}
