/*
 * Declares what the boarding pass download screen offers to its caller. It renders a
 * BoardingPassDownloadViewModel and navigates to documentation, waiting-list, inhibition-info,
 * seat boost and mail-sharing screens. It also shows rating, survey, waiting-list,
 * inhibition-error and format-selection dialogs and handles wallet passes. showInhibitionError and
 * showFormatSelectionDialog return the user's response through the lambda they are given.
 */
package com.quanorex.checkin.boardingPassDownload.ui

import com.quanorex.android.domain.common.entities.survey.SurveyFlow
import com.quanorex.checkin.boardingPassDownload.logic.viewmodel.BoardingPassDownloadViewModel
import com.quanorex.checkin.models.boardingPasses.SharingFormat
import com.quanorex.checkin.ui.base.CheckinBaseViewController

interface BoardingPassDownloadViewController : CheckinBaseViewController {
    fun update(homeViewModel: BoardingPassDownloadViewModel)
    fun navigateToAircheckDocumentation()
    fun navigateToWaitingListWalkThrough()
    fun navigateToInhibitInfo(url: String)
    fun onBannerVisibilityResult(showBanner: Boolean)
    fun showRatingAndViewPassesDialog(locator: String)
    fun showInhibitionError(onContinue: () -> Unit)
    fun isWalletAvailable(): Boolean
    fun addPassesToWallet(idEncryptInput: String)
    fun navigateToSeatBoost(urlSeatboost: String)
    fun navigateToShareByMail()
    fun showWaitingListModal(segmentCodes: List<String>)
    fun showSurvey(source: SurveyFlow.CheckIn)
    fun showFormatSelectionDialog(
        formats: List<SharingFormat>,
        onFormatClick: (SharingFormat) -> Unit
    )
}
