package com.quanorex.android.common.common.storage

import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel

/**
 * Contract for saving a list of boarding cards under a locator key.
 */
interface StorageService {
    fun saveBoardingPasses(locator: String, boardingCards: List<BoardingPassPrintModel.BoardingCard>)
}
