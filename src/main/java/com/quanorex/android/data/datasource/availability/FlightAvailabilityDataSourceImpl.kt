/*
 * Looks up passenger free information by wrapping the locator and surname into a request DTO. It
 * passes that DTO to FlightAvailabilityService and returns the service's response unchanged. Any
 * Exception from the call is mapped through the injected error handler and rethrown.
 */
package com.quanorex.android.data.datasource.availability

import com.quanorex.android.data.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.datasource.tryPerform
import com.quanorex.android.data.dto.checkin.PassengerFreeInformationRequestDTO
import com.quanorex.android.data.dto.checkin.PassengerFreeInformationResponseDTO
import com.quanorex.android.data.services.availability.FlightAvailabilityService

import javax.inject.Inject

class FlightAvailabilityDataSourceImpl @Inject constructor(
    private val flightAvailabilityService: FlightAvailabilityService,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : FlightAvailabilityDataSource {
    override suspend fun getPassengerFreeInformation(
        locator: String,
        surname: String
    ): PassengerFreeInformationResponseDTO =
        tryPerform(remoteDataSourceErrorHandler) {
            // Arguments are positional, so the DTO constructor must keep locator before surname or
            // the values swap.
            flightAvailabilityService.getPassengerFreeInformation(
                PassengerFreeInformationRequestDTO(locator, surname)
            )
        }
}
