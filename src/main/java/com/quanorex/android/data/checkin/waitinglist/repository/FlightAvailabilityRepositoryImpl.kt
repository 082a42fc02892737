/*
 * Fetches passenger free information for a booking locator and surname from the remote data
 * source. It converts the reply to its domain form and wraps the whole call in asResult, so
 * callers receive a Result instead of the raw DTO.
 */
package com.quanorex.android.data.checkin.waitinglist.repository

import com.quanorex.android.data.checkin.waitinglist.datasource.FlightAvailabilityDataSource
import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.domain.common.entities.checkin.PassengerFreeInformation
import com.quanorex.android.domain.common.repository.availability.FlightAvailabilityRepository
import javax.inject.Inject

class FlightAvailabilityRepositoryImpl @Inject constructor(
    private val remoteDataSource: FlightAvailabilityDataSource
) : FlightAvailabilityRepository {

    override suspend fun getPassengerFreeInformation(
        locator: String,
        surname: String
    ): Result<PassengerFreeInformation> = asResult {
        remoteDataSource.getPassengerFreeInformation(
            locator,
            surname
        ).toDomain()
    }
}
