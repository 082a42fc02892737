/*
 * Finds a stored wallet boarding pass by numeric id and pushes a view model built from it to the
 * attached view. setBoardingPassId must store the pass before updateView reads it.
 */
package com.quanorex.common.boardingpass.logic

import com.quanorex.common.boardingpass.logic.viewmodel.BoardingPassViewModelBuilder
import com.quanorex.common.boardingpass.logic.viewmodel.WalletBoardingPass
import com.quanorex.common.boardingpass.ui.BoardingPassViewController
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.storage.FileStorageService

import javax.inject.Inject

class BoardingPassPresenter @Inject constructor(
  private val fileStorageService: FileStorageService,
  private val boardingPassViewModelBuilder: BoardingPassViewModelBuilder
) : BasePresenter<BoardingPassViewController>() {

  // Throws kotlin.UninitializedPropertyAccessException if not set
  private lateinit var boardingPass : WalletBoardingPass

  fun setBoardingPassId(boardingPassId : Int) {
    // Matches the id against the ticket number joined with the boarding number, so "12" plus "34"
    // gives 1234. If nothing matches, the id is used as a list index instead.
    val storedBoardingPass =
      fileStorageService.getStoredBoardingPasses().firstOrNull { storedBoardingPass ->
        storedBoardingPass.ticketNumber.plus(storedBoardingPass.boardingNumber).toIntOrNull() == boardingPassId
      } ?: fileStorageService.getStoredBoardingPasses().getOrNull(boardingPassId)
    // An unknown id leaves the previous pass and the view unchanged.
    storedBoardingPass?.run {
      boardingPass = this
      updateView()
    }
  }

  private fun updateView() {
    view?.update(boardingPassViewModelBuilder.build(boardingPass))
  }

  override fun hasRequiredState(): Boolean = true
}
