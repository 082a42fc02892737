/*
 * Declares Retrofit calls for digital boarding, document types and passenger security information.
 * Each method only builds an unexecuted Call, which the caller runs with execute or enqueue. The
 * paths have no leading slash, so they resolve under the base URL of the Retrofit instance that
 * creates the service.
 */
package com.quanorex.core.net.services

import com.quanorex.checkin.requests.PutSecurityInformationRequest
import com.quanorex.core.net.responses.DigitalBoardingRequest
import com.quanorex.core.net.responses.DigitalBoardingResponse
import com.quanorex.core.services.trm.responses.GetDocumentsTypesAndFieldsResponse
import com.quanorex.core.services.trm.responses.GetSecurityInformationResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface APIService {
    // Digital Boarding
    @POST("digital-boarding")
    fun getDigitalBoarding(@Body request: DigitalBoardingRequest): Call<DigitalBoardingResponse>

    // Security service

    @GET("info/documents/fields")
    fun getDocumentTypes(): Call<GetDocumentsTypesAndFieldsResponse>

    /**
     * Retrofit sends each passengersId value as its own passengerId query parameter, so ids a and
     * b give ?passengerId=a&passengerId=b. With no ids, the query is left off entirely.
     */
    @GET("info/{checkinId}/security")
    fun getSecurityInformationForPassenger(
        @Path("checkinId") checkinId: String,
        @Query("passengerId") vararg passengersId: String
    ): Call<GetSecurityInformationResponse>

    /**
     * The Unit result means any response body is discarded, so success is judged by the HTTP
     * status alone.
     */
    @PUT("info/{checkinId}/security")
    fun putSecurityInformation(
        @Path("checkinId") checkinId: String,
        @Body request: PutSecurityInformationRequest
    ): Call<Unit>

}
