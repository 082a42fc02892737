/*
 * Implements the remote boarding pass operations by delegating each call to BoardingPassService.
 * Any Exception from the service goes to RemoteDataSourceErrorHandler, and the throwable it
 * returns is thrown in place of the caught one. Both methods follow the same try, delegate,
 * map-and-throw pattern.
 */
package com.quanorex.android.data.datasource.boardingpass

import com.quanorex.android.data.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.checkin.boardingpass.dto.BoardingPassDocumentDTO
import com.quanorex.android.data.checkin.boardingpass.dto.BoardingPassPrintDTO
import com.quanorex.android.data.services.boardingpass.BoardingPassService
import javax.inject.Inject

class BoardingPassRemoteDataSourceImpl @Inject constructor(
    private val boardingPassService: BoardingPassService,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : BoardingPassRemoteDataSource {

    override suspend fun getBoardingPasses(checkinId: String): BoardingPassDocumentDTO {
        return try {
            boardingPassService.getBoardingPasses(checkinId)
        } catch (throwable: Exception) {
            // The handler maps the failure, and its result is thrown rather than returned, so this
            // method either returns a document or throws.
            throw remoteDataSourceErrorHandler.handle(throwable)
        }
    }

    override suspend fun printBoardingPass(
        checkinId: String,
        request: List<BoardingPassPrintDTO.BoardingPassPrintRequestItem>
    ): BoardingPassPrintDTO {
        return try {
            // The print request items are sent as a POST body for the given check-in.
            boardingPassService.postBoardingPass(checkinId, request)
        } catch (throwable: Exception) {
            throw remoteDataSourceErrorHandler.handle(throwable)
        }
    }
}
