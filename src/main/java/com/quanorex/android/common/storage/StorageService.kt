/*
 * Contract for persisting a list of boarding cards under a booking locator string.
 */
package com.quanorex.android.common.storage

import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel

interface StorageService {
	fun saveBoardingPasses(locator: String, boardingCards: List<BoardingPassPrintModel.BoardingCard>)
}
