/*
 * Declares a Retrofit endpoint that posts a passenger free-information request body and suspends
 * until the parsed response DTO arrives.
 */
package com.quanorex.android.data.checkin.waitinglist.service

import com.quanorex.android.data.checkin.waitinglist.dto.PassengerFreeInformationRequestDTO
import com.quanorex.android.data.checkin.waitinglist.dto.PassengerFreeInformationResponseDTO
import retrofit2.http.Body
import retrofit2.http.POST

interface FlightAvailabilityService {

    /**
     * The method returns the body type directly, so Retrofit raises HttpException for a non-2xx
     * reply.
     */
    @POST("passengers/free-information")
    suspend fun getPassengerFreeInformation(
        @Body request: PassengerFreeInformationRequestDTO
    ): PassengerFreeInformationResponseDTO
}
