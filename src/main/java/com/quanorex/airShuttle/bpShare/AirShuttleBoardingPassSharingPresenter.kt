/*
 * Drives the boarding-pass sharing step of the air shuttle check-in, using the base sharing
 * presenter for the flow and pointing its hooks at the shared AirShuttleState. On attach it seeds
 * the form with the stored passenger email. Entered emails, a 206 sharing error flag and the
 * returned boarding cards are written back into that state, where the confirmation presenter reads
 * the emails and the flag. A successful share hides loading and moves the view on to the check-in
 * confirmation.
 */
package com.quanorex.airShuttle.bpShare

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.checkin.bpShare.logic.presenters.BaseBoardingPassSharingPresenter
import com.quanorex.checkin.bpShare.logic.viewModels.PassengerEmailItemViewModel
import com.quanorex.checkin.bpShare.logic.viewModels.factories.BoardingPassSharingViewModelFactory
import com.quanorex.checkin.bpShare.ui.BoardingPassSharingViewController
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.responses.GetBoardingPassesMethodsResponse
import com.quanorex.checkin.responses.PostBoardingPassResponse
import com.quanorex.common.boardingpass.logic.SuitableForBoardingPassState
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.storage.FileStorageService
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.IdentityFormValidatorUtils
import javax.inject.Inject

class AirShuttleBoardingPassSharingPresenter @Inject constructor(
    private val airShuttleState: AirShuttleState,
    localizationUtils: LocalizationUtils,
    identityFormValidatorUtils: IdentityFormValidatorUtils,
    checkinManager: CheckinManager,
    fileStorageService: FileStorageService,
    viewModelFactory: BoardingPassSharingViewModelFactory,
    userStorageService: UserStorageService,
    manager: IBAnalyticsManager
) : BaseBoardingPassSharingPresenter(
    localizationUtils,
    identityFormValidatorUtils,
    checkinManager,
    fileStorageService,
    viewModelFactory,
    userStorageService,
    manager,
    airShuttleState
) {

    override fun afterAttach() {
        // A null stored email becomes an empty string, so the models always get a non-null value.
        initModels(airShuttleState.passengerEmail.orEmpty())
    }

    override fun onCheckinExpired() {
        view!!.showSessionExpiredError()
    }

    /**
     * Only the methods response is checked here, not the booking response that getFlowId
     * dereferences.
     */
    override fun hasRequiredState(): Boolean = airShuttleState.boardingPassesMethodsResponse != null

    /**
     * The !! throws if this is called while hasRequiredState would return false.
     */
    override fun getBoardingPassesMethodsResponse(): GetBoardingPassesMethodsResponse = airShuttleState.boardingPassesMethodsResponse!!

    override fun onBackPressed() {
        // When download is not offered, leaving asks for confirmation first: accepting discards
        // and finishes, and cancelling only hides the error.
        if (!boardingPassesMethodsResponse.isDownloadAvailable) {
            view!!.navigateBackWarningDialog(
                { onAcceptDiscard() },
                { view!!.hideError() }
            )
        } else {
            finish()
        }
    }

    override fun saveEmails(passengersWitheEmail: List<PassengerEmailItemViewModel>) {
        // Null emails map to "", so the saved list has the same length and order as the passengers
        // given.
        airShuttleState.sharedEmails = passengersWitheEmail.map { it.email.orEmpty() }
    }

    /**
     * Clears any shown error before finishing, so the discard path leaves no error on screen.
     */
    fun onAcceptDiscard() {
        hideError()
        finish()
    }

    /**
     * Throws if the booking response has not been stored in the state yet.
     */
    override fun getFlowId(): String? = airShuttleState.bookingResponse!!.checkinId

    override fun onShareBoardingPassSuccess(postBoardingPassResponse: PostBoardingPassResponse) {
        // The cards are stored before navigating, so they are in the state before the confirmation
        // step is reached.
        airShuttleState.boardingPasses = postBoardingPassResponse.boardingCards

        hideLoading()

        view!!.navigateToCheckinConfirmation()
    }

    override fun set206Error() {
        // Sets the flag that the confirmation presenter passes to its view model.
        airShuttleState.isError206onSharing = true
    }
}
