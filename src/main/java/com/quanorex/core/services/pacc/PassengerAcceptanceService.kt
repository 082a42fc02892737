/*
 * Declares the Retrofit endpoints for passenger acceptance at check-in, each keyed by a checkinId
 * path segment and resolved against the base URL of the Retrofit instance that creates this
 * interface. Every method only builds an unexecuted Call, so nothing is sent until the caller
 * executes or enqueues it. Reads select passengers by id, and writes send a request body.
 */
package com.quanorex.core.services.pacc

import com.quanorex.core.services.pacc.requests.PostPassengerAcceptanceRequest
import com.quanorex.core.services.pacc.requests.UpdateAdditionalInfoRequest
import com.quanorex.core.services.pacc.requests.UpdateEmergencyContactRequest
import com.quanorex.core.services.pacc.requests.UpgradingRequest
import com.quanorex.core.services.pacc.responses.GetAdditionalInformationResponse
import com.quanorex.core.services.pacc.responses.GetEmergencyContactInformationResponse
import com.quanorex.core.services.pacc.responses.PostPassengerAcceptanceResponse
import com.quanorex.core.services.pacc.responses.PutUpgradingResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PassengerAcceptanceService {

    @POST("{checkinId}/accept")
    fun postPassengerAcceptance(
        @Path("checkinId") checkinId: String,
        @Body request: PostPassengerAcceptanceRequest
    ): Call<PostPassengerAcceptanceResponse>

    /**
     * Retrofit expands the list into a repeated query parameter, so ["a","b"] becomes
     * passengerId=a&passengerId=b.
     */
    @GET("info/{checkinId}/additional-info")
    fun getAdditionalInformationForPassenger(
        @Path("checkinId") checkinId: String,
        @Query("passengerId") passengerIds: List<String>
    ): Call<GetAdditionalInformationResponse>

    @GET("info/{checkinId}/emergency")
    fun getEmergencyContactInformationForPassengers(
        @Path("checkinId") checkinId: String,
        @Query("passengerId") passengerId: List<String>
    ): Call<GetEmergencyContactInformationResponse>

    /**
     * Unit as the result type means the response carries no body to read, and the outcome shows
     * only in the HTTP status.
     */
    @PUT("info/{checkinId}/emergency")
    fun updateEmergencyContact(
        @Path("checkinId") checkinId: String,
        @Body updateEmergencyContactRequest: UpdateEmergencyContactRequest
    ): Call<Unit>

    /**
     * Shares the accept path of postPassengerAcceptance, with the extra upgrading segment.
     */
    @PUT("{checkinId}/accept/upgrading")
    fun putUpgrading(
        @Path("checkinId") checkinId: String,
        @Body request: UpgradingRequest
    ): Call<PutUpgradingResponse>

    @PUT("info/{checkinId}/additional-info")
    fun updateAdditionalInformation(
        @Path("checkinId") checkinId: String,
        @Body request: UpdateAdditionalInfoRequest
    ): Call<Unit>
}
