package com.quanorex.android.data.checkin.boardingpass.services

import com.quanorex.android.data.checkin.boardingpass.dto.BoardingPassDocumentDTO
import com.quanorex.android.data.checkin.boardingpass.dto.BoardingPassPrintDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Data contract followed to access boarding passes entry points.
 */
interface BoardingPassService {

    /**
     * Returns a boarding pass documents.
     *
     * @param checkinId Check-in ID.
     * @return [BoardingPassDocumentDTO] Model containing the boarding passes documents.
     */
    @GET("{checkinId}/boarding-document")
    suspend fun getBoardingPasses(@Path("checkinId") checkinId: String): BoardingPassDocumentDTO

    /**
     * Sends a print request for the boarding passes of a check-in.
     *
     * @param checkinId Check-in ID.
     * @param postBoardingPassesRequest [BoardingPassPrintDTO.BoardingPassPrintRequestItem] model for creating the POST request body.
     * @return [BoardingPassPrintDTO] Model containing the print result.
     */
    @POST("{checkinId}/boarding-document/print")
    suspend fun postBoardingPass(
        @Path("checkinId") checkinId: String,
        @Body postBoardingPassesRequest: List<BoardingPassPrintDTO.BoardingPassPrintRequestItem>
    ): BoardingPassPrintDTO
}
