/*
 * Suspending contract that fetches a passenger's free information from a booking locator and
 * surname, returned in a Result.
 */
package com.quanorex.android.domain.repository.availability

import com.quanorex.android.domain.common.entities.checkin.PassengerFreeInformation

interface FlightAvailabilityRepository {

    suspend fun getPassengerFreeInformation(
        locator: String,
        surname: String
    ): Result<PassengerFreeInformation>
}
