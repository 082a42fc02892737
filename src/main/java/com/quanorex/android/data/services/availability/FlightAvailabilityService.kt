/*
 * Declares one suspending Retrofit call that posts a passenger request body to
 * passengers/free-information, relative to the base URL, and returns the decoded response.
 */
package com.quanorex.android.data.services.availability

import com.quanorex.android.data.dto.checkin.PassengerFreeInformationRequestDTO
import com.quanorex.android.data.dto.checkin.PassengerFreeInformationResponseDTO
import retrofit2.http.Body
import retrofit2.http.POST

interface FlightAvailabilityService {

    @POST("passengers/free-information")
    suspend fun getPassengerFreeInformation(
        @Body request: PassengerFreeInformationRequestDTO
    ): PassengerFreeInformationResponseDTO

}
