/*
 * Posts a passenger acceptance request for one check-in, identified by checkinId in the path, and
 * returns the decoded acceptance DTO.
 */
package com.quanorex.android.data.services.passengerAcceptance

import com.quanorex.android.data.dto.passengerAcceptance.PostPassengerAcceptanceDTO
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PassengerAcceptanceService {

    @POST("{checkinId}/accept")
    suspend fun postPassengerAcceptance(
        @Path("checkinId") checkinId: String,
        @Body request: PostPassengerAcceptanceDTO.PassengerAcceptanceRequest
    ): PostPassengerAcceptanceDTO
}
