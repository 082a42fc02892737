/*
 * Defines the remote boarding-pass calls, keyed by check-in id, which return raw DTOs and extend
 * RemoteDataSource.
 */
package com.quanorex.android.data.checkin.boardingpass.datasource

import com.quanorex.android.data.checkin.boardingpass.dto.BoardingPassDocumentDTO
import com.quanorex.android.data.checkin.boardingpass.dto.BoardingPassPrintDTO
import com.quanorex.android.data.checkin.boardingpass.dto.BoardingPassPrintDTO.BoardingPassPrintRequestItem
import com.quanorex.android.data.core.datasource.RemoteDataSource

interface BoardingPassRemoteDataSource: RemoteDataSource {
    /**
     * In the shown implementation a failure arrives as the exception produced by the error
     * handler, not as the raw network exception.
     */
    suspend fun getBoardingPasses(checkinId: String): BoardingPassDocumentDTO
    suspend fun printBoardingPass(checkinId: String, request: List<BoardingPassPrintRequestItem>): BoardingPassPrintDTO
}
