/*
 * Declares the Retrofit endpoints for passenger acceptance on a check-in: posting an acceptance,
 * updating its upgrading choice and reading extra details per passenger. Each call is a suspend
 * function whose check-in id is substituted into a relative path.
 */
package com.quanorex.android.data.checkin.passengeracceptance.services

import com.quanorex.android.data.checkin.passengeracceptance.dto.AdditionalInformationDTO
import com.quanorex.android.data.checkin.passengeracceptance.dto.PostPassengerAcceptanceDTO
import com.quanorex.android.data.checkin.passengeracceptance.dto.UpgradingDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PassengerAcceptanceService {

    @POST("{checkinId}/accept")
    suspend fun postPassengerAcceptance(
        @Path("checkinId") checkinId: String,
        @Body request: PostPassengerAcceptanceDTO.PassengerAcceptanceRequest,
    ): PostPassengerAcceptanceDTO

    /**
     * Unlike the other two calls, this one returns the raw Response, so a non-2xx status reaches
     * the caller as data instead of being thrown.
     */
    @PUT("{checkinId}/accept/upgrading")
    suspend fun putUpgrading(
        @Path("checkinId") checkinId: String,
        @Body upgradingRequest:UpgradingDTO.UpgradingRequestDTO,
    ): Response<UpgradingDTO.UpgradingResponseDTO>

    /**
     * Retrofit repeats the passengerId query parameter once per list element, so two ids give
     * passengerId=a&passengerId=b.
     */
    @GET("info/{checkinId}/additional-info")
    suspend fun getAdditionalInformationForPassenger(
        @Path("checkinId") checkinId: String,
        @Query("passengerId") passengerIds: List<String>
    ): List<AdditionalInformationDTO>

}
