/*
 * Holds the mutable state shared across the air shuttle flow: service responses (booking, order,
 * availability, acceptance, seat map) and user choices such as selected passenger and segment ids.
 * Derived getters resolve those ids against the stored responses and mostly use `!!`, so each
 * response must be set before any getter that reads it is called. Per-passenger additional
 * information and emergency contacts are kept in maps keyed by passenger id.
 */
package com.quanorex.airShuttle.common.logic

import com.quanorex.airShuttle.flightChange.logic.entities.ChangeFlightUserSelection
import com.quanorex.checkin.common.logic.models.EmergencyContact
import com.quanorex.checkin.common.logic.models.PassengerEmergencyContact
import com.quanorex.checkin.models.AdditionalInformation
import com.quanorex.checkin.models.BaseCheckinSegment
import com.quanorex.checkin.models.CheckinAirShuttleSegment
import com.quanorex.checkin.models.CheckinPassenger
import com.quanorex.checkin.models.FrequentFlyerType
import com.quanorex.checkin.models.PassengerSeat
import com.quanorex.checkin.models.boardingPasses.BoardingPass
import com.quanorex.checkin.responses.GetBoardingPassesMethodsResponse
import com.quanorex.checkin.responses.GetBookingResponse
import com.quanorex.common.biometric.BiometricAvailableFlowState
import com.quanorex.common.boardingpass.logic.SuitableForBoardingPassState
import com.quanorex.common.dangerousItems.DangerousItemsFlowState
import com.quanorex.core.net.requests.GetBiometricDataRequest
import com.quanorex.core.net.responses.GetAllowedDocumentsResponse
import com.quanorex.core.net.responses.GetBiometricTokenResponse
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse
import com.quanorex.core.services.cism.responses.GetSeatMapResponse
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSegment
import com.quanorex.core.services.pacc.responses.PostPassengerAcceptanceResponse

class AirShuttleState : SuitableForBoardingPassState, DangerousItemsFlowState, BiometricAvailableFlowState {

    /**
     * These overrides satisfy the boarding pass, dangerous items and biometric state interfaces
     * declared on the class.
     */
    override var name: String? = null
    override var email: String? = null
    override var passengerSurname: String? = null
    override var barCode: String? = null
    override var biometricUserId: String? = null
    override var isCheckinFlow: Boolean = true
    override var enrollStatus: BiometricAvailableFlowState.EnrollStatus? = null
    override var errorStatus: BiometricAvailableFlowState.ErrorStatus? = null
    override var biometricBoardingSet: Boolean = false
    override var getTokenResponse: GetBiometricTokenResponse? = null
    override var biometricDataRequest: GetBiometricDataRequest? = null
    override var getAllowedDocumentsResponse: GetAllowedDocumentsResponse? = null

    /**
     * Holds passenger ids. `selectedCheckinPassengers` filters by it and throws while it is null.
     */
    var selectedPassengers: List<String>? = null
    var isCheckin: Boolean = false
    var bookingResponse: GetBookingResponse? = null
        /**
         * Only `setGetBookingResponse` can assign this, so `flowIdValue` is updated alongside it.
         */
        private set
    var shuttleAvailabilityResponse: GetAvailabilityResponse? = null
    var postPassengerAcceptanceResponse: PostPassengerAcceptanceResponse? = null
    var seatMapResponse: GetSeatMapResponse? = null
    var changed: Boolean = false
    var isError206onSharing: Boolean = false
    var areConditionsAccepted: Boolean = false
    var avoidNavigationBackMessage: Boolean = false
    var locator: String? = null
    var surname: String? = null
    var userSelection: ChangeFlightUserSelection? = null
    var selectedSegmentId: String? = null
    var sharedEmails: List<String>? = null
    var passengerEmail: String? = null
    var orderNeedsUpdate: Boolean =false

    /**
     * Written by both the booking setter and the order setter, so whichever ran last decides
     * `flowId`.
     */
    private var flowIdValue: String? = null
    /**
     * Defaults to an empty string, not null.
     */
    override var sharedType: String? = ""

    /**
     * Keyed by passenger id; `put` on an existing id replaces the earlier entry.
     */
    private val aditionalInformationForPassenger = hashMapOf<String, AdditionalInformation>()
    private val emergencyContactForPassenger = hashMapOf<String, PassengerEmergencyContact>()
    /**
     * Null until `boardingPasses` is assigned; the getter throws before that.
     */
    private var boardingPassList: List<BoardingPass>? = null
    /**
     * Reading this before it is assigned throws `UninitializedPropertyAccessException`.
     */
    override lateinit var boardingPassesMethodsResponse: GetBoardingPassesMethodsResponse
    override var dangerousAgreementProcessFinished: Boolean = false
    var frequentFlyerTypes: List<FrequentFlyerType>? = null
    var phoneCodes: List<PhoneCode>? = null

    var retrieveOrderResponse: RetrieveOrderResponse? = null
        set(retrieveOrderResponse) {
            field = retrieveOrderResponse
            // The field is stored first and then dereferenced with `!!`, so assigning null stores
            // null and then throws `NullPointerException`.
            flowIdValue = retrieveOrderResponse!!.flowId
        }

    fun setGetBookingResponse(getBookingResponse: GetBookingResponse) {
        this.bookingResponse = getBookingResponse
        flowIdValue = getBookingResponse.checkinId
    }

    /**
     * Null when no segment is selected or no order segment matches it. Throws if no order has been
     * stored.
     */
    val selectedRetrieveSegment: RetrieveSegment? get() {
        if (selectedSegmentId == null) { return null }
        return retrieveOrderResponse!!.allAirShuttleSegments.find{
            it.id == selectedSegmentId
        }
    }

    /**
     * Searches only the booking's air shuttle segments, unlike `checkinSelectedSegment`.
     */
    val airShuttleSelectedSegment: CheckinAirShuttleSegment? get() {
        if (selectedSegmentId == null) { return null }
        return bookingResponse!!.airShuttleSegments.find {
            it.id == selectedSegmentId
        }
    }

    /**
     * Searches every segment returned by `getAllSegments`, so it can return a segment type other
     * than air shuttle.
     */
    val checkinSelectedSegment: BaseCheckinSegment? get() {
        if (selectedSegmentId == null) { return null }
        return bookingResponse!!.getAllSegments().find {
            it.id == selectedSegmentId
        }
    }

    /**
     * Empty string when neither response has supplied an id.
     */
    override val flowId: String get() {
        return flowIdValue ?: ""
    }

    /**
     * Keeps the booking's passenger order. Returns an empty list when no id matches, and throws
     * when either the booking or the selection is null.
     */
    val selectedCheckinPassengers: List<CheckinPassenger> get() {
        return bookingResponse!!.passengers.filter {
            selectedPassengers!!.contains(it.id)
        }
    }

    fun hasChanged(): Boolean = changed

    /**
     * Finds the slice whose segment list contains the selected order segment. Throws when none
     * does, which includes the case where no segment is selected.
     */
    val selectedSlice: String? get() {
        return retrieveOrderResponse!!.order.slices.find {
            it.segments.contains(selectedRetrieveSegment)
        }!!.sliceId
    }

    override var boardingPasses: List<BoardingPass>
        get() = boardingPassList!!
        set(boardingPasses) {
            this.boardingPassList = boardingPasses
        }

    /**
     * Throws if no acceptance response is stored or no accepted segment has the selected id.
     */
    val seatSelectionForSelectedSegment: List<PassengerSeat> get() {
        return postPassengerAcceptanceResponse!!.acceptedSegments.find {
            it.id == selectedSegmentId
        }!!.passengers
    }

    /**
     * A null or unknown id returns null; the setter never stores a null key.
     */
    fun getAdditionalInformationForPassenger(passengerId: String?): AdditionalInformation?
            = aditionalInformationForPassenger[passengerId]

    fun setAdditionalInformationForPassenger(passengerId: String, additionalInformation: AdditionalInformation){
        aditionalInformationForPassenger.put(passengerId, additionalInformation)
    }
    /**
     * Returns only the inner contact from the stored wrapper, or null if there is no entry.
     */
    fun getEmergencyContactForPassenger(passengerId: String?): EmergencyContact?
            = emergencyContactForPassenger[passengerId]?.emergencyContact
    fun setEmergencyContactForPassenger(passengerId: String, passengerEmergencyContact: PassengerEmergencyContact){
        emergencyContactForPassenger.put(passengerId, passengerEmergencyContact)
    }

    fun getCheckinSegmentWithId(id: String): CheckinAirShuttleSegment? {
        return bookingResponse!!.airShuttleSegments.find {
            it.id == id
        }
    }

    /**
     * `first()` throws `NoSuchElementException` when the booking has no passengers.
     */
    val firstPassengerId: String get() {
        return bookingResponse!!.passengers.first().id
    }

    /**
     * Throws instead of returning null when no passenger has the id.
     */
    fun getCheckinPassengerWithId(passengerId: String): CheckinPassenger {
        return bookingResponse!!.passengers.find {
            it.id == passengerId
        }!!
    }

    /**
     * Null when no order segment has the id.
     */
    fun getRetrieveSegmentWithId(id: String): RetrieveSegment? {
        return retrieveOrderResponse!!.allAirShuttleSegments.find {
            it.id == id
        }
    }

    /**
     * Same value as the `orderNeedsUpdate` property.
     */
    fun orderNeedsUpdate(): Boolean = orderNeedsUpdate
}
