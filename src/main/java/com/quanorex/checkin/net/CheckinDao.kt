/*
 * Exposes the check-in network operations through one injected object. Each method asks the
 * passenger-record, passenger-acceptance, seat-map or boarding-pass service for a call and
 * enqueues it. The callback it enqueues is built by CallbackSplitter from separate success and
 * failure callbacks. Methods return immediately, and results arrive later through those callbacks.
 * Two methods use splitWithCode, so their success lambda also receives an Int code.
 */
package com.quanorex.checkin.net

import com.quanorex.android.common.common.utils.EncodingUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.utils.DeviceDetails
import com.quanorex.checkin.net.services.BoardingPassService
import com.quanorex.checkin.net.services.PassengerRecordService
import com.quanorex.checkin.requests.PostBoardingPassesRequest
import com.quanorex.checkin.responses.GetBoardingPassesMethodsResponse
import com.quanorex.checkin.responses.GetBookingResponse
import com.quanorex.checkin.responses.PostBoardingPassResponse
import com.quanorex.core.net.callbacks.FailureCallback
import com.quanorex.core.net.callbacks.SuccessCallback
import com.quanorex.core.services.cism.SeatMapService
import com.quanorex.core.services.cism.responses.GetSeatMapResponse
import com.quanorex.core.services.pacc.PassengerAcceptanceService
import com.quanorex.core.services.pacc.requests.PostPassengerAcceptanceRequest
import com.quanorex.core.services.pacc.requests.UpdateAdditionalInfoRequest
import com.quanorex.core.services.pacc.requests.UpdateEmergencyContactRequest
import com.quanorex.core.services.pacc.requests.UpgradingRequest
import com.quanorex.core.services.pacc.responses.GetAdditionalInformationResponse
import com.quanorex.core.services.pacc.responses.GetEmergencyContactInformationResponse
import com.quanorex.core.services.pacc.responses.PostPassengerAcceptanceResponse
import com.quanorex.core.services.pacc.responses.PutUpgradingResponse
import com.quanorex.core.utils.CallbackSplitter
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope means all callers share this instance; it keeps no state of its own beyond the
 * injected collaborators.
 */
@Singleton
class CheckinDao @Inject constructor(
    private val boardingPassService: BoardingPassService,
    private val passengerAcceptanceService: PassengerAcceptanceService,
    private val passengerRecordService: PassengerRecordService,
    private val seatMapService: SeatMapService,
    private val callbackSplitter: CallbackSplitter,
    private val encodingUtils: EncodingUtils
) {

    /**
     * Looks up a booking by locator and surname. The method returns before either callback runs.
     */
    fun getBookingInformation(
        locator: String,
        surname: String,
        successCallback: SuccessCallback<GetBookingResponse>,
        failureCallback: FailureCallback
    ) {
        // The surname goes through StringUtils.cleanSpaces before Base64 encoding. The checkinId
        // overload below encodes its names without this step, so the two lookups may send
        // different encodings for the same typed surname.
        val encodedSurname: String = encodingUtils.encodeToBase64(StringUtils.cleanSpaces(surname))
        // The app version code is read from DeviceDetails at call time and sent as a string.
        val call = passengerRecordService.getBookingInformation(locator, encodedSurname, DeviceDetails.getVersionCode().toString())
        call.enqueue(callbackSplitter.split(successCallback, failureCallback))
    }

    /**
     * Fetches booking data already held for a check-in session, identified by checkinId alone,
     * with no locator or surname.
     */
    fun getCachedBookingInformation(
        checkinId: String,
        successCallback: SuccessCallback<GetBookingResponse>,
        failureCallback: FailureCallback
    ) {
        val call = passengerRecordService.getCachedInformation(checkinId)
        call.enqueue(
            callbackSplitter.split(
                successCallback,
                failureCallback
            )
        )
    }

    /**
     * Requests emergency contact data for several passengers in one call. The id list is handed to
     * the service unchanged, even when empty.
     */
    fun getEmergencyContactInformationForPassengers(
        checkinId: String,
        passengerId: List<String>,
        successCallback: SuccessCallback<GetEmergencyContactInformationResponse>,
        failureCallback: FailureCallback
    ) {
        val call = passengerAcceptanceService.getEmergencyContactInformationForPassengers(checkinId, passengerId)
        call.enqueue(callbackSplitter.split(successCallback, failureCallback))
    }

    fun getAdditionalInformationForPassenger(
        checkinId: String,
        passengerIds: List<String>,
        successCallback: SuccessCallback<GetAdditionalInformationResponse>,
        failureCallback: FailureCallback
    ) {
        val call = passengerAcceptanceService.getAdditionalInformationForPassenger(checkinId, passengerIds)
        call.enqueue(callbackSplitter.split(successCallback, failureCallback))
    }

    /**
     * Submits passenger acceptance for the session. The success lambda takes the response plus an
     * Int code, wired through splitWithCode.
     */
    fun postPassengerAcceptance(
        checkinId: String,
        request: PostPassengerAcceptanceRequest,
        successCallback: (PostPassengerAcceptanceResponse, Int) -> Unit,
        failureCallback: FailureCallback
    ) {
        val call = passengerAcceptanceService.postPassengerAcceptance(checkinId, request)
        call.enqueue(callbackSplitter.splitWithCode(successCallback, failureCallback))
    }

    /**
     * Overload keyed by checkinId instead of locator; Kotlin selects it by the extra name
     * parameter.
     */
    fun getBookingInformation(
        checkinId: String,
        surname: String,
        name: String,
        successCallback: SuccessCallback<GetBookingResponse>,
        failureCallback: FailureCallback,
    ) {
        val encodedSurname: String = encodingUtils.encodeToBase64(surname)
        val encodedName: String = encodingUtils.encodeToBase64(name)
        val call = passengerRecordService.getBookingInformationWithCheckinId(checkinId, encodedSurname, encodedName)
        call.enqueue(callbackSplitter.split(successCallback, failureCallback))
    }

    /**
     * Success carries Unit, so callers learn only that the update completed, not any returned
     * data.
     */
    fun updateAdditionalInformation(
        checkinId: String,
        request: UpdateAdditionalInfoRequest,
        successCallback: (Unit) -> Unit,
        failureCallback: FailureCallback
    ) {
        val call = passengerAcceptanceService.updateAdditionalInformation(checkinId, request)
        call.enqueue(callbackSplitter.split(successCallback, failureCallback))
    }

    fun updateEmergencyContact(
        checkinId: String,
        request: UpdateEmergencyContactRequest,
        successCallback: (Unit) -> Unit,
        failureCallback: FailureCallback
    ) {
        val call = passengerAcceptanceService.updateEmergencyContact(checkinId, request)
        call.enqueue(callbackSplitter.split(successCallback, failureCallback))
    }

    /**
     * Sends the chosen upgrade; the PutUpgradingResponse goes to successCallback.
     */
    fun putUpgrading(
        checkinId: String,
        request: UpgradingRequest,
        successCallback: SuccessCallback<PutUpgradingResponse>,
        failureCallback: FailureCallback
    ) {
        val call = passengerAcceptanceService.putUpgrading(checkinId, request)
        call.enqueue(callbackSplitter.split(successCallback, failureCallback))
    }

    /**
     * Ends the check-in session. The success type is Void, so the callback gets no usable body.
     */
    fun deleteSession(
        checkinId: String,
        successCallback: SuccessCallback<Void>,
        failureCallback: FailureCallback,
    ) {
        val call = passengerRecordService.deleteSession(checkinId)
        call.enqueue(callbackSplitter.split(successCallback, failureCallback))
    }

    /**
     * The seat map is requested per segment, so a trip with several segments needs one call per
     * segmentId.
     */
    fun getSeatMap(
        checkinId: String,
        segmentId: String,
        successCallback: SuccessCallback<GetSeatMapResponse>,
        failureCallback: FailureCallback,
    ) {
        val call = seatMapService.getSeatMap(checkinId, segmentId)
        call.enqueue(callbackSplitter.split(successCallback, failureCallback))
    }

    /**
     * Retrieves the boarding pass methods available for the session.
     */
    fun getBoardingPasses(
        checkinId: String,
        successCallback: SuccessCallback<GetBoardingPassesMethodsResponse>,
        failureCallback: FailureCallback,
    ) {
        val call = boardingPassService.getBoardingPasses(checkinId)
        call.enqueue(callbackSplitter.split(successCallback, failureCallback))
    }

    /**
     * Issues boarding passes; as in postPassengerAcceptance, success also receives an Int code
     * alongside the response.
     */
    fun postBoardingPasses(
        checkinId: String,
        request: PostBoardingPassesRequest,
        successCallback: (PostBoardingPassResponse, Int) -> Unit,
        failureCallback: FailureCallback
    ) {
        val call = boardingPassService.postBoardingPass(checkinId, request)
        call.enqueue(callbackSplitter.splitWithCode(successCallback, failureCallback))
    }
}
