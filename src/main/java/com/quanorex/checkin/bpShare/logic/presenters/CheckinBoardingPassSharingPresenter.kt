/*
 * Connects the check-in flow's shared CheckinState to the base boarding-pass sharing presenter. It
 * supplies the methods response and flow id from that state. When sharing succeeds, it writes the
 * returned boarding cards back to the state and moves the view to confirmation. afterAttach builds
 * the sharing view model and shows its format and passenger email lists only when email sharing is
 * offered. saveEmails and set206Error also record their results in the same state.
 */
package com.quanorex.checkin.bpShare.logic.presenters

import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.checkin.bpShare.logic.viewModels.PassengerEmailItemViewModel
import com.quanorex.checkin.bpShare.logic.viewModels.factories.BoardingPassSharingViewModelFactory
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.responses.GetBoardingPassesMethodsResponse
import com.quanorex.checkin.responses.PostBoardingPassResponse
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.storage.FileStorageService
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.IdentityFormValidatorUtils
import com.quanorex.core.utils.Lists

import javax.inject.Inject

class CheckinBoardingPassSharingPresenter @Inject constructor(
    private val checkinState: CheckinState,
    localizationUtils: LocalizationUtils?,
    identityFormValidatorUtils: IdentityFormValidatorUtils?,
    checkinManager: CheckinManager?,
    fileStorageService: FileStorageService?,
    viewModelFactory: BoardingPassSharingViewModelFactory?,
    userStorageService: UserStorageService?,
    val ibAnalyticsManager: IBAnalyticsManager?
) : BaseBoardingPassSharingPresenter(
    localizationUtils,
    identityFormValidatorUtils,
    checkinManager,
    fileStorageService,
    viewModelFactory,
    userStorageService,
    ibAnalyticsManager,
    checkinState
) {
    /**
     * CheckinState must already hold a methods response when this is called, because the non-null
     * assertion throws otherwise.
     */
    override fun getBoardingPassesMethodsResponse(): GetBoardingPassesMethodsResponse =
        checkinState.boardingPassesMethodsResponse!!
    override fun getFlowId(): String =
        checkinState.checkinId

    override fun onShareBoardingPassSuccess(passResponse: PostBoardingPassResponse) {
        // The state is updated before the loading indicator is hidden and before navigation.
        // Anything the next screen reads from CheckinState therefore already has the new cards.
        checkinState.boardingPasses = passResponse.boardingCards
        hideLoading()
        view?.navigateToCheckinConfirmation()
    }

    override fun set206Error() {
        // Only raises the flag in the shared state and never clears it. The code here shows no UI
        // reaction to it.
        checkinState.isError206onSharing = true
    }

    override fun onCheckinExpired() {
        hideLoading()
        view?.onCheckinSessionExpired(checkinState.locatorAndSurname
        )
    }

    override fun hasRequiredState(): Boolean {
        return checkinState.hasBasicState()
    }

    override fun afterAttach() {
        val bpDocument = boardingPassesMethodsResponse.boardingPassInfo

        // Looks up extra information for each selected passenger and drops those without any. An
        // empty result becomes null. For example, 3 selected passengers with 1 match give a
        // one-item list, and 0 matches give null, so the branch below treats "none found" the same
        // as "none selected".
        val additionalInformationForSelectedPassangers = checkinState.selectedPassengerList
                .map { checkinState.getAditionalInformationForPassenger(it.id) }
                .filterNotNull()
                .let { if (it.isNotEmpty()) it else null }

        boardingPassSharingViewModel = if (additionalInformationForSelectedPassangers != null){
            viewModelFactory.get(bpDocument, additionalInformationForSelectedPassangers)
        } else {
            // With no additional information, an empty string is passed in place of the list.
            viewModelFactory.get(bpDocument, "")
        }


        // Neither list is shown when email sharing is unavailable. When it is available, each list
        // is shown only if it has items.
        if (boardingPassesMethodsResponse.isEmailSharingAvailable) {
            val bpSharingFormatList = boardingPassSharingViewModel.sharingFormatItemViewModels
            if (bpSharingFormatList.size > 0) view?.showBoardingPassSharingMethodsList(bpSharingFormatList, true)
            if (boardingPassSharingViewModel.passengerEmailItemViewModels.size > 0) view?.setPassengerEmailList(
                boardingPassSharingViewModel.passengerEmailItemViewModels
            )
        }
        // Sent on every attach, whether or not email sharing is available.
        ibAnalyticsManager?.sendViewEvent("envio tarjeta embarque", null)
    }

    override fun onBackPressed() {
        // When download isn't offered, leaving needs confirmation. The first callback returns to
        // the check-in start and the second only hides the error. The return skips finish().
        if (!boardingPassesMethodsResponse.isDownloadAvailable) {
            view?.navigateBackWarningDialog({
                view?.navigateToCheckinStart()
            },{
                view?.hideError()
            })
            return
        }
        finish()
    }

    override fun saveEmails(passengersWitheEmail: List<PassengerEmailItemViewModel>) {
        // Emails keep the input order and replace any earlier list in state. An empty input stores
        // an empty list.
        val mails: MutableList<String> = ArrayList()
        Lists.each(passengersWitheEmail) { mails.add(it.email) }
        checkinState.sharedEmails = mails
    }

}
