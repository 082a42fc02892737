/*
 * Implements the lookup by wrapping locator and surname in a request body and passing it to the
 * injected service. Any failure goes through the shared error handler.
 */
package com.quanorex.android.data.checkin.waitinglist.datasource

import com.quanorex.android.data.checkin.waitinglist.dto.PassengerFreeInformationRequestDTO
import com.quanorex.android.data.checkin.waitinglist.dto.PassengerFreeInformationResponseDTO
import com.quanorex.android.data.checkin.waitinglist.service.FlightAvailabilityService
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import javax.inject.Inject

class FlightAvailabilityDataSourceImpl @Inject constructor(
    private val flightAvailabilityService: FlightAvailabilityService,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : FlightAvailabilityDataSource {

    override suspend fun getPassengerFreeInformation(
        locator: String,
        surname: String
    ): PassengerFreeInformationResponseDTO {
       try {
           // The request is built inside the try block, so a failure at any step of this path is
           // mapped the same way.
           val passengerFreeInformationRequestDTO = PassengerFreeInformationRequestDTO(locator, surname)
           return flightAvailabilityService.getPassengerFreeInformation(passengerFreeInformationRequestDTO)
       } catch (e: Exception) {
           // The handler's return value is thrown in place of the caught exception, so callers see
           // its mapped error rather than the raw network or parsing failure.
           throw remoteDataSourceErrorHandler.handle(e)
       }
    }
}
