/*
 * Turns the document's formats for all segments into sharing-list items. It drops NATIVE and
 * GOOGLE_WALLET and gives QR, PDF and PASSBOOK their own icons.
 */
package com.quanorex.checkin.bpShare.logic.viewModels.factories

import com.quanorex.android.R
import com.quanorex.checkin.bpShare.logic.viewModels.BoardingPassFormatItemViewModel
import com.quanorex.checkin.models.boardingPasses.BoardingPassDocument

import javax.inject.Inject

class BoardingPassFormatItemViewModelFactory @Inject constructor(){

	fun get(boardingPassDocument: BoardingPassDocument): List<BoardingPassFormatItemViewModel> {
		return boardingPassDocument.availableFormatsForAllSegments
				.filter{ it != "NATIVE" && it != "GOOGLE_WALLET" }
				.map{
					// Any other format code gets icon 0.
					val icon =  when (it) {
						"QR" -> R.drawable.ic_share_qr
						"PDF" -> R.drawable.ic_share_pdf
						"PASSBOOK" -> R.drawable.ic_share_passbook
						else -> 0
					}
					// The format code fills both text arguments, and every item starts unselected.
					BoardingPassFormatItemViewModel(it, it, false, icon)
				}
	}

}
