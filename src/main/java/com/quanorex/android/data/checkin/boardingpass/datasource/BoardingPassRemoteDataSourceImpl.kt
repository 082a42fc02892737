/*
 * Implements the remote boarding-pass source by forwarding each call to BoardingPassService and
 * converting any failure through RemoteDataSourceErrorHandler. Both methods use the same
 * expression-bodied try/catch: on success the service result is returned unchanged. On failure the
 * caught Exception is handed to handle(), and whatever it returns is thrown.
 */
package com.quanorex.android.data.checkin.boardingpass.datasource

import com.quanorex.android.data.checkin.boardingpass.dto.BoardingPassDocumentDTO
import com.quanorex.android.data.checkin.boardingpass.dto.BoardingPassPrintDTO
import com.quanorex.android.data.checkin.boardingpass.dto.BoardingPassPrintDTO.BoardingPassPrintRequestItem
import com.quanorex.android.data.checkin.boardingpass.services.BoardingPassService
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import javax.inject.Inject

class BoardingPassRemoteDataSourceImpl @Inject constructor(
    private val boardingPassService: BoardingPassService,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
): BoardingPassRemoteDataSource {

    override suspend fun getBoardingPasses(checkinId: String): BoardingPassDocumentDTO = try {
        boardingPassService.getBoardingPasses(checkinId)
    } catch (exception: Exception) {
        // handle() returns the exception instead of throwing it, so this throw is what ends the
        // call.
        throw remoteDataSourceErrorHandler.handle(exception)
    }

    override suspend fun printBoardingPass(
        checkinId: String,
        request: List<BoardingPassPrintRequestItem>
    ): BoardingPassPrintDTO = try {
        // The request list is passed to postBoardingPass unchanged, together with the check-in id.
        boardingPassService.postBoardingPass(checkinId, request)
    } catch (exception: Exception) {
        throw remoteDataSourceErrorHandler.handle(exception)
    }

}
