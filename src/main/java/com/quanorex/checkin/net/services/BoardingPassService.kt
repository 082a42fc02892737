/*
 * Declares Retrofit endpoints for the boarding documents of one check-in session: fetching them,
 * fetching their formats and posting a print request. Each method only builds a Call, which the
 * caller must execute or enqueue.
 */
package com.quanorex.checkin.net.services

import com.quanorex.checkin.requests.PostBoardingPassesRequest
import com.quanorex.checkin.responses.GetBoardingPassesMethodsResponse
import com.quanorex.checkin.responses.PostBoardingPassResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface BoardingPassService {

    /**
     * The checkinId fills the first path segment, which is resolved against the Retrofit base URL.
     */
    @GET("{checkinId}/boarding-document")
    fun getBoardingPasses(
        @Path("checkinId") checkinId: String
    ): Call<GetBoardingPassesMethodsResponse>

    @GET("{checkinId}/boarding-document/formats")
    fun getBoardingPassesFormats(
        @Path("checkinId") checkinId: String
    ): Call<GetBoardingPassesMethodsResponse>

    @POST("{checkinId}/boarding-document/print")
    fun postBoardingPass(
        @Path("checkinId") checkinId: String,
        @Body postBoardingPassesRequest: PostBoardingPassesRequest
    ): Call<PostBoardingPassResponse>

}
