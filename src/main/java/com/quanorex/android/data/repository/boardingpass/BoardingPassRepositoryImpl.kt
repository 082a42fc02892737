package com.quanorex.android.data.repository.boardingpass

import com.quanorex.android.data.datasource.boardingpass.BoardingPassLocalDataSource
import com.quanorex.android.data.datasource.boardingpass.BoardingPassRemoteDataSource
import com.quanorex.android.data.checkin.boardingpass.dto.BoardingPassPrintDTO
import com.quanorex.android.data.repository.utils.asResult
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassDocumentModel
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel
import com.quanorex.android.domain.common.entities.passengeracceptance.AcceptedSegment
import com.quanorex.android.domain.repository.boardingpass.BoardingPassRepository
import javax.inject.Inject

class BoardingPassRepositoryImpl @Inject constructor(
    private val boardingPassRemoteDataSource: BoardingPassRemoteDataSource,
    private val boardingPassLocalDataSource: BoardingPassLocalDataSource
) : BoardingPassRepository {

    override suspend fun getBoardingPasses(checkinId: String): Result<BoardingPassDocumentModel> =
        asResult { boardingPassRemoteDataSource.getBoardingPasses(checkinId).toDomain() }

    override suspend fun printBoardingPass(
        checkinId: String,
        format: String,
        channel: String,
        segments: List<AcceptedSegment>
    ): Result<BoardingPassPrintModel> = asResult {
        // The request always holds exactly one item with one sharing request. For example, two
        // accepted segments give one SharingRequest with two SegmentRequests. An empty segments
        // list still sends the item, with an empty segment list.
        val request = listOf(
            BoardingPassPrintDTO.BoardingPassPrintRequestItem(
                format,
                listOf(
                    BoardingPassPrintDTO.BoardingPassPrintRequestItem.SharingRequest(
                        channel,
                        segments.map {
                            // Each segment's id and passengers are copied as given, in the same
                            // order as the input list.
                            BoardingPassPrintDTO.BoardingPassPrintRequestItem.SegmentRequest(
                                it.id,
                                it.passengers
                            )
                        }
                    )
                )
            )
        )
        boardingPassRemoteDataSource.printBoardingPass(checkinId, request).toDomain()
    }

    /**
     * Unlike the other methods, saving returns Unit and is not wrapped in asResult, so an
     * exception from the local source propagates to the caller.
     */
    override suspend fun saveBoardingPasses(
        locator: String,
        boardingCards: List<BoardingPassPrintModel.BoardingCard>
    ) {
        boardingPassLocalDataSource.saveBoardingPass(locator, boardingCards)
    }
}
