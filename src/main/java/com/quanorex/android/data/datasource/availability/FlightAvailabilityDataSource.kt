/*
 * Suspending remote query that returns passenger free information as a response DTO for a locator
 * and surname pair.
 */
package com.quanorex.android.data.datasource.availability

import com.quanorex.android.data.datasource.RemoteDataSource
import com.quanorex.android.data.dto.checkin.PassengerFreeInformationResponseDTO

interface FlightAvailabilityDataSource : RemoteDataSource {
    suspend fun getPassengerFreeInformation(
        locator: String,
        surname: String
    ): PassengerFreeInformationResponseDTO
}
