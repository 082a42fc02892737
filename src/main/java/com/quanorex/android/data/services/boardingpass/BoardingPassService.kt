/*
 * Retrofit endpoints for a check-in's boarding documents, both keyed by the same checkinId path
 * segment: a GET fetches the documents and a POST sends print requests.
 */
package com.quanorex.android.data.services.boardingpass

import com.quanorex.android.data.checkin.boardingpass.dto.BoardingPassDocumentDTO
import com.quanorex.android.data.checkin.boardingpass.dto.BoardingPassPrintDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface BoardingPassService {

    @GET("{checkinId}/boarding-document")
    suspend fun getBoardingPasses(
        @Path("checkinId") checkinId: String
    ): BoardingPassDocumentDTO

    /**
     * The whole list is the request body rather than being wrapped in an object.
     */
    @POST("{checkinId}/boarding-document/print")
    suspend fun postBoardingPass(
        @Path("checkinId") checkinId: String,
        @Body postBoardingPassesRequest: List<BoardingPassPrintDTO.BoardingPassPrintRequestItem>
    ): BoardingPassPrintDTO
}
