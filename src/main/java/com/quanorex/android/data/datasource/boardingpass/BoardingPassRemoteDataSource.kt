/*
 * Declares the remote boarding pass operations: fetching the boarding pass document for a check-in
 * and sending print requests. Both suspend and are keyed by check-in id.
 */
package com.quanorex.android.data.datasource.boardingpass

import com.quanorex.android.data.datasource.RemoteDataSource
import com.quanorex.android.data.checkin.boardingpass.dto.BoardingPassDocumentDTO
import com.quanorex.android.data.checkin.boardingpass.dto.BoardingPassPrintDTO

interface BoardingPassRemoteDataSource : RemoteDataSource {

    suspend fun getBoardingPasses(checkinId: String): BoardingPassDocumentDTO

    suspend fun printBoardingPass(checkinId: String, request: List<BoardingPassPrintDTO.BoardingPassPrintRequestItem>) : BoardingPassPrintDTO
}
