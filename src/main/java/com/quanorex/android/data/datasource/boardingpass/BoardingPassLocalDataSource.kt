/*
 * Hands the boarding cards for a booking locator straight to StorageService for local persistence,
 * adding no logic of its own; instances come from injection.
 */
package com.quanorex.android.data.datasource.boardingpass

import com.quanorex.android.common.storage.StorageService
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel
import javax.inject.Inject

class BoardingPassLocalDataSource @Inject constructor(
    private val storageService: StorageService
) {

    fun saveBoardingPass(locator: String, boardingCards: List<BoardingPassPrintModel.BoardingCard>) {
        storageService.saveBoardingPasses(locator, boardingCards)
    }
}
