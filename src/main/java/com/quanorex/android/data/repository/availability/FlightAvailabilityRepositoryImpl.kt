/*
 * Looks up free passenger information for a booking by locator and surname through the remote data
 * source, converts it to the domain entity and returns it wrapped in a Result.
 */
package com.quanorex.android.data.repository.availability

import com.quanorex.android.data.datasource.availability.FlightAvailabilityDataSource
import com.quanorex.android.data.repository.utils.asResult
import com.quanorex.android.domain.common.entities.checkin.PassengerFreeInformation
import com.quanorex.android.domain.repository.availability.FlightAvailabilityRepository
import javax.inject.Inject

class FlightAvailabilityRepositoryImpl @Inject constructor(
    private val remoteDataSource: FlightAvailabilityDataSource
) : FlightAvailabilityRepository {
    override suspend fun getPassengerFreeInformation(
        locator: String,
        surname: String
    ): Result<PassengerFreeInformation> = asResult {
        remoteDataSource.getPassengerFreeInformation(locator, surname).toDomain()
    }
}
