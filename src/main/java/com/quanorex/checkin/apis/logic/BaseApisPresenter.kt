/*
 * Shared presenter logic for the APIS check-in screens, which loads supporting data, fills
 * `checkinState` and then tells the attached `ApisViewController` where to navigate. Tapping
 * additional info runs two requests in a row: phone codes first, then additional info and
 * emergency contacts for the current passenger, ending on the contact info view. A
 * passenger-acceptance result refreshes the booking, then either opens the upgrading view or
 * fetches ancillaries and their summary before opening the ancillaries list. Errors and dialogs go
 * through `apisErrorDialogHelper`, and `acceptanceDone` records whether acceptance has already
 * succeeded.
 */
package com.quanorex.checkin.apis.logic

import com.quanorex.android.data.HttpClientError
import com.quanorex.checkin.apis.logic.helpers.ApisErrorDialogHelper
import com.quanorex.checkin.apis.ui.ApisViewController
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.models.FrequentFlyerType
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.checkin.net.listeners.GetAdditionalInfoAndEmergencyContactListener
import com.quanorex.checkin.net.listeners.PassengerAcceptanceAndUpdateBookingListener
import com.quanorex.checkin.responses.GetBookingResponse
import com.quanorex.common.ancillaries.net.AncillariesManager
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.services.pacc.responses.GetAdditionalInformationResponse
import com.quanorex.core.services.pacc.responses.GetEmergencyContactInformationResponse
import com.quanorex.core.services.pacc.responses.PostPassengerAcceptanceResponse

abstract class BaseApisPresenter(
    val checkinState: CheckinState,
    protected val apisErrorDialogHelper: ApisErrorDialogHelper,
    protected val commonsManager: CommonsManager,
    protected val checkinManager: CheckinManager,
    protected val ancillariesManager: AncillariesManager
) : BasePresenter<ApisViewController>(),
    GetAdditionalInfoAndEmergencyContactListener,
    PassengerAcceptanceAndUpdateBookingListener,
    ExpirableListener {

    /**
     * Set to true only in onPassengerAcceptanceAndBookingUpdateSuccess and never reset here, so
     * any generic error raised later in this presenter's life, such as an ancillaries failure,
     * reaches the helper as one that happened after acceptance.
     */
    private var acceptanceDone = false

    abstract fun onSubmitButtonClick()

    abstract fun onSkipButtonClick()

    abstract fun onNextPassengerClick()

    abstract fun onPrevPassengerClick()

    /**
     * Subclasses supply the passenger that the additional-info and frequent-flyer flows act on.
     */
    protected abstract fun getCurrentPassengerId(): String

    override fun onCheckinExpired() {
        // The `!!` throws if the view has already been detached when the expiry callback arrives.
        view!!.onCheckinSessionExpired(checkinState.locatorAndSurname)
    }

    fun onPassengerAdditionalInfoClick() {
        // The loading indicator stays up across both chained requests and is hidden only in
        // onGetAdditionalInfoAndEmergencyContactSuccess.
        showLoading()
        commonsManager.getPhoneCodes(
            { phoneCodes ->
                onGetPhoneCodesSuccess(phoneCodes)
            },
            { error ->
                view!!.showError(error)
            },
            this,
        )
    }

    fun onPassengerFrequentFlyerInfoClick() {
        showLoading()
        commonsManager.getFrequentFlyerCompanies(
            { frequentFlyerTypes ->
                onGetFrequentFlyerCompaniesSuccess(frequentFlyerTypes)
            },
            { error ->
                view!!.showError(error)
            },
            this,
        )
    }

    fun onGetFrequentFlyerCompaniesSuccess(frequentFlyerTypes: List<FrequentFlyerType>) {
        hideLoading()
        checkinState.frequentFlyerTypes = frequentFlyerTypes
        view!!.navigateToFrequentFlyerSelectionView(getCurrentPassengerId())
    }

    fun onGetPhoneCodesSuccess(phoneCodes: List<PhoneCode>) {
        // The phone codes are kept in shared state before the second request starts, and loading
        // is not hidden because that request's result comes back to this presenter as the
        // listener.
        checkinState.phoneCodes = phoneCodes

        checkinManager.getAdditionalInfoAndEmergencyContacts(
            checkinState.checkinId,
            listOf(getCurrentPassengerId()),
            this,
        )
    }

    override fun onGetAdditionalInfoAndEmergencyContactSuccess(
        getAdditionalInformationResponse: GetAdditionalInformationResponse,
        getEmergencyContactInformationResponse: GetEmergencyContactInformationResponse,
        passengerIds: List<String>,
    ) {
        hideLoading()

        // Only the first id and index 0 of each response are read, which matches the single-id
        // list sent from onGetPhoneCodesSuccess; an empty id list would make `first()` throw.
        checkinState.setAditionalInfoForPassenger(
            passengerIds.first(),
            getAdditionalInformationResponse[0],
        )
        checkinState.setEmergencyContactInfoForPassenger(
            passengerIds.first(),
            getEmergencyContactInformationResponse[0],
        )

        view!!.navigateToContactInfoView(passengerIds.first())
    }

    override fun onPassengerAcceptanceAndBookingUpdateSuccess(
        response: PostPassengerAcceptanceResponse,
        getBookingResponse: GetBookingResponse
    ) {
        // The booking is refreshed before the accepted segments and seats are applied, so they are
        // set on the updated state.
        checkinState.updateStateWithGetBookingResponse(getBookingResponse, true)

        acceptanceDone = true

        checkinState.setAcceptedPassengersAndAssignedSeats(response.acceptedSegments)

        // An upgrading offer takes priority over ancillaries; the offer is stored even if the view
        // is gone, but navigation and `finish()` happen only while a view is attached.
        if (response.upgrading != null) {
            checkinState.upgradingInfo = response.upgrading
            if (view != null) {
                hideLoading()
                view!!.navigateToUpgradingView()
                finish()
            }
        } else {
            // Ancillaries and then their summary are fetched one after the other, and both are
            // stored before navigation. A failure in either call goes to onGenericError while
            // `acceptanceDone` is already true.
            ancillariesManager.getAncillaries(checkinState.flowId, { ancResponse ->
                checkinState.ancillariesResponse = ancResponse
                ancillariesManager.getAncillariesSummary(
                    checkinState.flowId,
                    {
                        checkinState.ancillariesSummaryResponse = it
                        view!!.navigateToAncillariesList()
                        finish()
                    },
                    { onGenericError(it) },
                    this
                )
            }, { onGenericError(it) }, this)

        }
    }

    override fun onPassengerAcceptanceSuccessWithSplit(
        passengerAcceptanceResponse: PostPassengerAcceptanceResponse,
        getBookingResponse: GetBookingResponse
    ) {
        // In the split case the booking is refreshed, but the accepted segments and
        // `acceptanceDone` are left unchanged, and the helper shows the split message.
        checkinState.updateStateWithGetBookingResponse(getBookingResponse, true)
        apisErrorDialogHelper.showSplitMessage(passengerAcceptanceResponse, view)
    }

    /**
     * Called when passenger acceptance has failed
     */
    override fun onPassengerAcceptanceFailed(
        error: DefaultErrorResponse,
        getBookingResponse: GetBookingResponse
    ) {
        // The passenger and segment selection is cleared before the booking reload, so the state
        // only reflects the failed acceptance through the refreshed booking.
        checkinState.clearSelectedPassengerAndSegments()
        checkinState.updateStateWithGetBookingResponse(getBookingResponse, true)

        apisErrorDialogHelper.showPassengerAcceptanceFailedDialog(error, view)
    }

    override fun <T : HttpClientError> onGenericError(error: T) {
        apisErrorDialogHelper.showGenericApisError(error, acceptanceDone, view)
    }

    fun onDisclaimerViewClick() {
        apisErrorDialogHelper.showDisclaimerDialog(view)
    }
}
