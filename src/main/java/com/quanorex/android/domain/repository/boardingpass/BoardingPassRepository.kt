/*
 * Suspending contract for boarding passes keyed by check-in id. It fetches the documents, prints
 * the chosen accepted segments in a given format and channel, and stores the printed cards under a
 * locator.
 */
package com.quanorex.android.domain.repository.boardingpass

import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassDocumentModel
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel
import com.quanorex.android.domain.common.entities.passengeracceptance.AcceptedSegment

interface BoardingPassRepository {

    suspend fun getBoardingPasses(checkinId: String): Result<BoardingPassDocumentModel?>

    suspend fun printBoardingPass(
        checkinId: String,
        format: String,
        channel: String,
        segments: List<AcceptedSegment>
    ): Result<BoardingPassPrintModel>

    /**
     * There is no Result return value here, so callers receive no success or failure value.
     */
    suspend fun saveBoardingPasses(
        locator: String,
        boardingCards: List<BoardingPassPrintModel.BoardingCard>
    )
}
