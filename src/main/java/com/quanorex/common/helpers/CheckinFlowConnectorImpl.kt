/*
 * Connects the check-in screens to the check-in network layer and turns every network outcome into
 * one CheckinFlowConnector.ActionRequired reported through a stored callback. saveData loads the
 * booking into the shared CheckinState first. getNextStep then narrows the selected passengers and
 * segments to the accepted ones. From there it either gathers phone codes plus additional and
 * emergency information, or posts passenger acceptance. After acceptance, the next screen is
 * chosen in this order: upgrading, then ancillaries, then boarding passes. The class passes itself
 * as the listener to CheckinManager and CommonsManager, so every reply lands in its callbacks, and
 * all of them read and change the same CheckinState.
 */
package com.quanorex.common.helpers

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.checkin.UpgradingData
import com.quanorex.android.domain.common.entities.common.FlowId
import com.quanorex.android.domain.common.entities.passengeracceptance.AcceptedSegment
import com.quanorex.android.domain.common.useCases.checkin.ancillaries.GetAnyAncillariesAvailableForCkiUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.presentation.screens.checkin.helper.CheckinFlowConnector
import com.quanorex.checkin.models.CheckinPassenger
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.models.CheckinUtils
import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.checkin.models.upgrading.UpgradingUtils
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.checkin.net.listeners.GetAdditionalInfoAndEmergencyContactListener
import com.quanorex.checkin.net.listeners.GetAdditionalInformationListener
import com.quanorex.checkin.net.listeners.GetBoardingPassesListener
import com.quanorex.checkin.net.listeners.PostPassengerAcceptanceListener
import com.quanorex.checkin.requests.builders.PostPassengerAcceptanceRequestBuilder
import com.quanorex.checkin.responses.GetBoardingPassesMethodsResponse
import com.quanorex.checkin.responses.GetBookingResponse
import com.quanorex.common.search.logic.CheckinInfoModelToGetBookingResponseMapper
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.services.pacc.responses.GetAdditionalInformationResponse
import com.quanorex.core.services.pacc.responses.GetEmergencyContactInformationResponse
import com.quanorex.core.services.pacc.responses.PostPassengerAcceptanceResponse

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The class implements every listener interface it hands to the managers. Each network request
 * therefore reports back into this same instance and its stored onResult.
 */
class CheckinFlowConnectorImpl @Inject constructor(
    private val checkinState: CheckinState,
    private val checkinManager: CheckinManager,
    private val commonsManager: CommonsManager,
    private val localizationUtils: LocalizationUtils,
    private val postPassengerAcceptanceRequestBuilder: PostPassengerAcceptanceRequestBuilder,
    private val getAnyAncillariesAvailableForCkiUseCase: GetAnyAncillariesAvailableForCkiUseCase,
    private val remoteConfiguration: RemoteConfiguration
) : CheckinFlowConnector, PostPassengerAcceptanceListener, GetAdditionalInformationListener,
    GetBoardingPassesListener, ExpirableListener, GetAdditionalInfoAndEmergencyContactListener {

    /**
     * This is set by getNextStep and getNextStepFromError. Every listener callback reads it, so a
     * callback that fires before either has run throws UninitializedPropertyAccessException.
     */
    lateinit var onResult: (CheckinFlowConnector.ActionRequired, String?) -> Unit
    /**
     * Defaults to false and is only assigned in getNextStep. getNextStepFromError leaves it as it
     * is, so a resumed flow reuses the last value passed to getNextStep.
     */
    private var ancillariesDisabled: Boolean = false

    override suspend fun saveData(
        surname: String,
        checkInInfoModel: CheckInInfoModel
    ) {
        // Locator, surname and checkinId are stored here. Later requests such as
        // sendAcceptanceRequest and getBoardingPasses read checkinId from the state.
        checkinState.locatorAndSurname = LocatorAndSurname(checkInInfoModel.gdsLocator, surname)
        checkinState.checkinId = checkInInfoModel.checkinId

        // The model is mapped into a GetBookingResponse so the state is filled by the same update
        // method that the acceptance callbacks use. Those callbacks pass true as the second
        // argument, while this call passes false.
        checkinState.updateStateWithGetBookingResponse(
            CheckinInfoModelToGetBookingResponseMapper.toGetBookingResponse(
                checkInInfoModel
            ), false
        )
    }

    override suspend fun getNextStep(
        ancillariesDisabled: Boolean,
        acceptedSegments: List<AcceptedSegment>,
        onResult: (CheckinFlowConnector.ActionRequired, String) -> Unit
    ) {
        this.ancillariesDisabled = ancillariesDisabled
        // Adapts the caller's non-null String callback to the nullable one the listeners use. For
        // example, onResult(NavigateToPasses, null) reaches the caller as NavigateToPasses with
        // "".
        this.onResult = { actionRequired, text -> onResult(actionRequired, text.orEmpty()) }

        if (checkinState.passengers == null) {
            // this.onResult has already been set, so later callbacks would still reach the caller.
            // Here, though, no request is made and the flow stops with Error.
            onResult(CheckinFlowConnector.ActionRequired.Error, "")
        } else {

            val updatedPassengers: MutableList<CheckinPassenger> = mutableListOf()
            // Keeps only the passengers whose id appears in at least one accepted segment. With
            // segments holding [A, B] and [B, C], passengers A, B and C stay and a passenger D is
            // dropped. The order follows checkinState.passengers.
            checkinState.passengers.forEach { checkinPassenger ->
                val segmentPassengers =
                    acceptedSegments.map { it.passengers }.flatten()
                if (segmentPassengers.contains(checkinPassenger.id)) {
                    updatedPassengers.add(checkinPassenger)
                }
            }

            // The selection is cleared and rebuilt from the filtered list. The acceptance request
            // and the data checks below read selectedPassengerList, so they see only these
            // passengers.
            checkinState.removeAllPassenger()
            updatedPassengers.forEach {
                checkinState.addSelectedPassenger(it)
            }

            // Each accepted segment id is resolved against allSegments and added to
            // selectedSegments. The acceptance request builds from that list.
            acceptedSegments.forEach { acceptedSegment ->
                checkinState.selectedSegments.add(checkinState.allSegments.find {
                    it.id == acceptedSegment.id
                })
            }

            // If any remaining passenger needs CONTACT_DATA or EMERGENCY_DATA, progressToCheckin
            // collects that data before any acceptance is posted.
            val hasSegmentRequestingContactAndEmergencyInfo =
                checkinState.selectedPassengerList.any {
                    it.requiredInformation.contains("CONTACT_DATA") || it.requiredInformation.contains(
                        "EMERGENCY_DATA"
                    )
                }

            progressToCheckin(
                hasSegmentRequestingContactAndEmergencyInfo, checkinState.selectedPassengerList
            )
        }
    }

    /**
     * Replays the acceptance response saved by onPassengerAcceptanceSucceededButSomeFailed through
     * the normal success path. After a partial failure, the flow can therefore continue with the
     * passengers that were accepted.
     */
    override suspend fun getNextStepFromError(onResult: (CheckinFlowConnector.ActionRequired, String) -> Unit) {
        this.onResult = { actionRequired, text -> onResult(actionRequired, text.orEmpty()) }
        val postPassengerAcceptanceResponse =
            checkinState.postPassengerAcceptanceResponse

        onPassengerAcceptanceSuccess(postPassengerAcceptanceResponse)
    }

    override fun onPassengerAcceptanceSuccess(response: PostPassengerAcceptanceResponse) {
        // Accepted passengers and seats must be in the state before UpgradingData is built,
        // because that mapping reads checkinState.acceptedSegments.
        checkinState.setAcceptedPassengersAndAssignedSeats(response.acceptedSegments)

        // An upgrading offer takes precedence: the method returns before ancillaries or boarding
        // passes are considered.
        if (response.upgrading != null) {
            onResult(
                CheckinFlowConnector.ActionRequired.NavigateToUpgrading(
                    UpgradingData(
                        checkInInfoModel = CheckinUtils.mapToCheckInInfoModel(
                            checkinState
                        ),
                        selectedPassenger = checkinState.selectedPassengerList.map {
                            CheckinUtils.mapToCheckInPassengerModel(it)
                        },
                        acceptedSegment = CheckinUtils.mapToSegmentPassengerSeatSelectionModel(
                            checkinState.acceptedSegments
                        ),
                        upgradingInfo = UpgradingUtils.mapToUpgradingInfo(
                            response.upgrading
                        ),
                    )
                ), null
            )
            return
        }

        checkinState.setAcceptedPassengersAndAssignedSeats(
            response.acceptedSegments
        )

        // With ancillaries disabled, the flow goes straight to boarding passes. The outcome
        // arrives in onGetBoardingPassesSuccess or onGetBoardingPassesFailure.
        if (ancillariesDisabled) {
            checkinManager.getBoardingPasses(
                checkinState.checkinId,
                this@CheckinFlowConnectorImpl
            )
        } else {
            // The use case runs in a new coroutine on Dispatchers.IO. Both onResult calls in this
            // block are therefore made from that dispatcher, not the main thread.
            MainScope().launch(Dispatchers.IO) {
                when (val result =
                    getAnyAncillariesAvailableForCkiUseCase.execute(FlowId(value = checkinState.checkinId))) {
                    is Either.Success -> {
                        // Here the accepted segments are mapped from the response itself, whereas
                        // the upgrading branch reads them from checkinState.
                        onResult(
                            CheckinFlowConnector.ActionRequired.NavigateToAncillaries(
                                AncillariesData.FromCheckIn(
                                    ancillariesModel = result.data.ancillariesModel,
                                    ancillariesSummaryModel = result.data.ancillariesSummaryModel,
                                    checkInInfoModel = CheckinUtils.mapToCheckInInfoModel(
                                        checkinState
                                    ),
                                    acceptedSegments = CheckinUtils.mapToSegmentPassengerSeatSelectionModel(
                                        response.acceptedSegments
                                    ),
                                    selectedPassenger = checkinState.selectedPassengerList.map {
                                        CheckinUtils.mapToCheckInPassengerModel(
                                            it
                                        )
                                    }
                                )
                            ), null
                        )
                    }
                    is Either.Failure -> {
                        // A failed ancillary lookup does not end the flow. It falls back to
                        // requesting boarding passes, just like the disabled case.
                        checkinManager.getBoardingPasses(
                            checkinState.checkinId,
                            this@CheckinFlowConnectorImpl
                        )
                    }
                }
            }
        }
    }

    override fun onPassengerAcceptanceSuccessWithSplit(
        response: PostPassengerAcceptanceResponse?,
        getBookingResponse: GetBookingResponse?
    ) {
        // The state is still refreshed from the booking response before the split is reported. The
        // acceptance response is not used on this path.
        checkinState.updateStateWithGetBookingResponse(
            getBookingResponse,
            true
        )
        onResult(CheckinFlowConnector.ActionRequired.ErrorSplit, null)
    }

    override fun onPassengerAcceptanceSucceededButSomeFailed(
        response: PostPassengerAcceptanceResponse,
        getBookingResponse: GetBookingResponse
    ) {
        checkinState.updateStateWithGetBookingResponse(
            getBookingResponse,
            true
        )
        // Kept so that a later getNextStepFromError call can resume from this response.
        checkinState.postPassengerAcceptanceResponse = response

        // This is the only outcome that sends a localized message; every other callback passes
        // null, which the caller receives as "".
        onResult(
            CheckinFlowConnector.ActionRequired.ErrorSomeFailedCheckIn,
            localizationUtils.get(R.string.alert_dialog_error_some_failed_checkin)
        )
    }

    override fun onPassengerAcceptanceFailed(
        errorResponse: DefaultErrorResponse,
        getBookingResponse: GetBookingResponse
    ) {
        // Even a failed acceptance refreshes the state from the booking response before reporting
        // Error.
        checkinState.updateStateWithGetBookingResponse(
            getBookingResponse,
            true
        )
        onResult(CheckinFlowConnector.ActionRequired.Error, null)
    }

    override fun onGetBoardingPassesSuccess(boardingCardMethods: GetBoardingPassesMethodsResponse) {
        checkinState.boardingPassesMethodsResponse = boardingCardMethods
        onResult(CheckinFlowConnector.ActionRequired.NavigateToPasses, null)
    }

    /**
     * Locked user, maintenance mode, expired password, generic HTTP errors and onExpired all
     * collapse to the same generic Error. Only onCheckinExpired reports ErrorExpired.
     */
    override fun onLockedUserException() {
        onResult(CheckinFlowConnector.ActionRequired.Error, null)
    }

    override fun onServicesInMaintenanceMode() {
        onResult(CheckinFlowConnector.ActionRequired.Error, null)
    }

    override fun onPasswordExpiredException() {
        onResult(CheckinFlowConnector.ActionRequired.Error, null)
    }

    override fun <T : HttpClientError> onGenericError(error: T) {
        onResult(CheckinFlowConnector.ActionRequired.Error, null)
    }

    override fun onGetAdditionalInfoAndEmergencyContactSuccess(
        getAdditionalInformationResponse: GetAdditionalInformationResponse,
        getEmergencyContactInformationResponse: GetEmergencyContactInformationResponse,
        passengerIds: List<String>
    ) {
        checkinState.additionalInformationResponse = getAdditionalInformationResponse
        // For each requested passenger, the matching emergency contact entry is looked up by
        // passengerId. When none matches, find yields null and that null is what gets stored for
        // the passenger.
        passengerIds.forEach { passengerId ->
            val emergencyContactInfo =
                getEmergencyContactInformationResponse.find { it.passengerId == passengerId }

            checkinState.setEmergencyContactInfoForPassenger(
                passengerId,
                emergencyContactInfo
            )
        }

        // The screen is only told to navigate after the additional-information response and every
        // requested passenger's contact entry are stored.
        onResult(CheckinFlowConnector.ActionRequired.NavigateToData, null)
    }

    override fun onCheckinExpired() {
        onResult(CheckinFlowConnector.ActionRequired.ErrorExpired, null)
    }

    override fun onGetBoardingPassesFailure(error: DefaultErrorResponse) {
        // Only the first error code decides the outcome. Two codes still lead to NavigateToPasses,
        // but on that path boardingPassesMethodsResponse is not updated. Every other code gives
        // Error.
        when (error.getFirstErrorCode()) {
            "PAC_BPM_9014" ->
                onResult(CheckinFlowConnector.ActionRequired.ErrorSeats, null)

            "PAC_BPM_9017", "PAC_BPM_9022" ->
                onResult(CheckinFlowConnector.ActionRequired.NavigateToPasses, null)

            else -> onResult(CheckinFlowConnector.ActionRequired.Error, null)
        }
    }

    /**
     * Chooses between two paths: collecting passenger data first, or posting acceptance straight
     * away.
     */
    private fun progressToCheckin(
        hasSegmentRequestingContactAndEmergencyInfo: Boolean,
        passengerList: List<CheckinPassenger>
    ) {
        if (hasSegmentRequestingContactAndEmergencyInfo) {
            val passengerWithContactAndEmergency =
                passengerList.filter { it.requiredInformation.contains("CONTACT_DATA") || it.requiredInformation.contains("EMERGENCY_DATA") }

            // Only passengers that need the data are requested. With P1 requiring CONTACT_DATA and
            // P2 requiring nothing, the list is ["P1"].
            val passengerIds = passengerWithContactAndEmergency.map { it.id }

            // Phone codes come first; only on success does onGetPhoneCodesSuccess chain into the
            // additional and emergency information request. A phone code failure ends with Error.
            commonsManager.getPhoneCodes(
                success = { onGetPhoneCodesSuccess(it, passengerIds) },
                failure = { onResult(CheckinFlowConnector.ActionRequired.Error, null) },
                listener = this
            )
        } else {
            sendAcceptanceRequest()
        }
    }

    private fun onGetPhoneCodesSuccess(
        phoneCodes: List<PhoneCode>,
        passengerIds: List<String>
    ) {
        // Phone codes are stored before the information request, so they are already in the state
        // when NavigateToData is reported.
        checkinState.setPhoneCodes(phoneCodes)
        checkinManager.getAdditionalInfoAndEmergencyContacts(
            checkinState.getCheckinId(),
            passengerIds,
            this
        )

    }

    /**
     * This single-passenger variant stores only the additional information and navigates to data.
     * No emergency contacts are set.
     */
    override fun onGetAdditionalInformationSuccess(
        response: GetAdditionalInformationResponse,
        passengerId: String
    ) {
        checkinState.additionalInformationResponse = response
        onResult(CheckinFlowConnector.ActionRequired.NavigateToData, null)
    }

    /**
     * A not-shown acceptance follows exactly the same path as a normal success.
     */
    override fun onPassengerAcceptanceSuccessWithNotShow(response: PostPassengerAcceptanceResponse) {
        onPassengerAcceptanceSuccess(response)
    }

    private fun sendAcceptanceRequest() {
        // The request is built from the current selected segments and passengers, so it depends on
        // getNextStep having rebuilt that selection first.
        val request = postPassengerAcceptanceRequestBuilder.buildPostPassengerAcceptance(
            true,
            checkinState.selectedSegmentList,
            checkinState.selectedPassengerList
        )

        // The outcome comes back through one of the onPassengerAcceptance callbacks, which decide
        // between upgrading, ancillaries, boarding passes or an error.
        checkinManager.postPassengerAcceptance(
            checkinState.getCheckinId(),
            request,
            this
        )
    }

    override fun onExpired(error: HttpClientError) {
        onResult(CheckinFlowConnector.ActionRequired.Error, null)
    }
}
