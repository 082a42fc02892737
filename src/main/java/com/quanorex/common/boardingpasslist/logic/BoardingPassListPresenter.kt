package com.quanorex.common.boardingpasslist.logic

import com.quanorex.common.boardingpass.logic.viewmodel.WalletBoardingPass
import com.quanorex.common.boardingpasslist.logic.viewmodel.BoardingPassListViewModelBuilder
import com.quanorex.common.boardingpasslist.ui.BoardingPassListViewController
import com.quanorex.core.presenters.BasePresenterWithId
import com.quanorex.core.storage.FileStorageService
import javax.inject.Inject

/**
 * Boarding pass list presenter
 */
class BoardingPassListPresenter
@Inject constructor(private val fileStorageService: FileStorageService,
                    private val boardingPassListViewModelBuilder: BoardingPassListViewModelBuilder)
    : BasePresenterWithId<BoardingPassListViewController>() {

    private lateinit var boardingPasses: List<WalletBoardingPass>
    private var locator: String? = null

    override fun hasRequiredState(locator: String) = true

    // Passes are reloaded from storage on every attach; the locator only narrows what the builder
    // shows.
    override fun afterAttach(locator: String) {
        super.afterAttach(locator)
        this.locator = locator
        this.boardingPasses = fileStorageService.getStoredBoardingPasses()
        updateView()
    }

    private fun updateView() {
        view?.update(boardingPassListViewModelBuilder.build(boardingPasses, locator))
    }

    // Matches the id as the builder made it: ticket number followed by boarding number, else the
    // position among the passes shown for the locator. An unknown id leaves storage untouched but
    // still refreshes the view. Must run after afterAttach, because boardingPasses is lateinit.
    fun deleteBoardingPass(id: Int) {
        val shownBoardingPasses =
            if (locator.isNullOrEmpty()) boardingPasses else boardingPasses.filter { it.locator == locator }
        val boardingPassToDelete = shownBoardingPasses.firstOrNull {
            it.ticketNumber != null && it.boardingNumber != null &&
                (it.ticketNumber + it.boardingNumber).toIntOrNull() == id
        } ?: shownBoardingPasses.getOrNull(id)
        boardingPassToDelete?.let {
            // Builds a new list without the first equal pass, then persists that whole list.
            boardingPasses = boardingPasses - it
            fileStorageService.updateBoardingPasses(boardingPasses)
        }

        updateView()
    }
}
