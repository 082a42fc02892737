/*
 * Reads and writes passenger security information for a flow and requests digital boarding data.
 * The two reads hit the same GET path with identical parameters and differ only in the DTO type
 * used to parse the response.
 */
package com.quanorex.android.data.services.security

import com.quanorex.android.data.dto.checkin.DigitalBoardingDTO
import com.quanorex.android.data.dto.security.PassengerSecurityDTO
import com.quanorex.android.data.dto.security.PassengerSecurityResponseDTO

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SecurityService {

    /**
     * Retrofit repeats the passengerId query parameter once for each array element, so two IDs
     * produce two passengerId entries.
     */
    @GET("info/{flowId}/security")
    suspend fun getPassengerSecurityInfoRefactored(
        @Path("flowId") flowId: String,
        @Query("passengerId") passengersId: Array<String>,
        @Query("ocrEnabled") ocrEnabled: Boolean
    ): PassengerSecurityResponseDTO

    @GET("info/{flowId}/security")
    suspend fun getPassengerSecurityInfo(
        @Path("flowId") flowId: String,
        @Query("passengerId") passengersId: Array<String>,
        @Query("ocrEnabled") ocrEnabled: Boolean
    ): PassengerSecurityDTO.Response


    /**
     * The PUT sends one request object per passenger as a JSON list to the same path that the
     * reads use.
     */
    @PUT("info/{flowId}/security")
    suspend fun putSecurityInformation(
        @Path("flowId") flowId: String,
        @Body request: List<PassengerSecurityDTO.Request>
    )

    /**
     * Digital boarding is a POST with a body, and it is not scoped by flowId.
     */
    @POST("digital-boarding")
    suspend fun getDigitalBoarding(
        @Body request: DigitalBoardingDTO.DigitalBoardingRequest
    ): DigitalBoardingDTO
}
