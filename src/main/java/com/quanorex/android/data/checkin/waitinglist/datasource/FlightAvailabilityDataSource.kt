/*
 * Declares the remote lookup that returns flight information for a booking identified by locator
 * and surname.
 */
package com.quanorex.android.data.checkin.waitinglist.datasource

import com.quanorex.android.data.checkin.waitinglist.dto.PassengerFreeInformationResponseDTO
import com.quanorex.android.data.core.datasource.RemoteDataSource

interface FlightAvailabilityDataSource : RemoteDataSource {
    suspend fun getPassengerFreeInformation(locator: String, surname: String): PassengerFreeInformationResponseDTO
}
