/*
 * Declares suspend operations that fetch boarding pass documents for a check-in id and print
 * passes for chosen accepted segments in a given format and channel. A third operation stores
 * printed boarding cards under a booking locator.
 */
package com.quanorex.android.domain.common.repository.boardingpass

import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassDocumentModel
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel
import com.quanorex.android.domain.common.entities.passengeracceptance.AcceptedSegment

interface BoardingPassRepository {
    suspend fun getBoardingPasses(checkinId: String): Result<BoardingPassDocumentModel>
    /**
     * This is the only method here that returns nothing instead of a Result. It takes the boarding
     * card type nested in BoardingPassPrintModel, as returned by printing.
     */
    suspend fun saveBoardingPasses(locator: String, boardingCards: List<BoardingPassPrintModel.BoardingCard>)
    suspend fun printBoardingPass(
        checkinId: String,
        format: String,
        channel: String,
        segments: List<AcceptedSegment>,
    ): Result<BoardingPassPrintModel>
}
