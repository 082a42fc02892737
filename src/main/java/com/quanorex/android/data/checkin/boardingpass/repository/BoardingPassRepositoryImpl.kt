package com.quanorex.android.data.checkin.boardingpass.repository

import com.quanorex.android.data.checkin.boardingpass.datasource.BoardingPassLocalDataSource
import com.quanorex.android.data.checkin.boardingpass.datasource.BoardingPassRemoteDataSource
import com.quanorex.android.data.checkin.boardingpass.dto.BoardingPassPrintDTO
import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel
import com.quanorex.android.domain.common.entities.passengeracceptance.AcceptedSegment
import com.quanorex.android.domain.common.repository.boardingpass.BoardingPassRepository
import javax.inject.Inject

/**
 * Default [BoardingPassRepository] implementation.
 *
 * @param boardingPassRemoteDataSource [BoardingPassRemoteDataSource] implementation.
 * @param boardingPassLocalDataSource [BoardingPassLocalDataSource] implementation.
 */
class BoardingPassRepositoryImpl @Inject constructor(
    private val boardingPassRemoteDataSource: BoardingPassRemoteDataSource,
    private val boardingPassLocalDataSource: BoardingPassLocalDataSource
) : BoardingPassRepository {

    override suspend fun getBoardingPasses(checkinId: String) = asResult {
        boardingPassRemoteDataSource.getBoardingPasses(checkinId).toDomain()
    }

    override suspend fun printBoardingPass(
        checkinId: String,
        format: String,
        channel: String,
        segments: List<AcceptedSegment>
    ) = asResult {
        // Each accepted segment becomes a request segment with its id and passengers copied
        // across. An empty list yields an empty segment list.
        val segmentsRequest = segments.map {
            BoardingPassPrintDTO.BoardingPassPrintRequestItem.SegmentRequest(
                id = it.id,
                passengers = it.passengers
            )
        }
        // The body always holds one item with one sharing entry that pairs the channel with every
        // segment. For example, three segments produce one item, one sharing and three segments.
        listOf(
            BoardingPassPrintDTO.BoardingPassPrintRequestItem(
                format = format,
                sharings = listOf(
                    BoardingPassPrintDTO.BoardingPassPrintRequestItem.SharingRequest(
                        channel,
                        segmentsRequest
                    )
                )
            )
        ).let {
            boardingPassRemoteDataSource.printBoardingPass(checkinId, it).toDomain()
        }
    }

    /**
     * This call is not wrapped in asResult, so it returns whatever the local source returns.
     */
    override suspend fun saveBoardingPasses(
        locator: String,
        boardingCards: List<BoardingPassPrintModel.BoardingCard>
    ) =
        boardingPassLocalDataSource.saveBoardingPass(locator, boardingCards)
}
