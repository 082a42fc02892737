/*
 * Stores boarding cards on the device by passing them, keyed by booking locator, to the injected
 * StorageService.
 */
package com.quanorex.android.data.checkin.boardingpass.datasource

import com.quanorex.android.common.common.storage.StorageService
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel
import javax.inject.Inject

class BoardingPassLocalDataSource @Inject constructor(
    private val storageService: StorageService
) {

    fun saveBoardingPass(
        locator: String,
        boardingCards: List<BoardingPassPrintModel.BoardingCard>
    ) {
        // The cards are forwarded without any check, so an empty list is stored as given.
        storageService.saveBoardingPasses(
            locator = locator,
            boardingCards = boardingCards
        )
    }

}
