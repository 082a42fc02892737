/*
 * Holds one booking's check-in snapshot: its flight segments, shuttle segments and passengers,
 * plus flags derived from them. String status codes from the backend are turned into booleans in
 * stages. Each CheckInSegmentPassengerModel reads its status code, CheckInSegmentModel combines
 * those results over its passengers, and the outer class combines segments to pick
 * followingSegment. Most derived values are fixed when an object is constructed, while the getter
 * properties are recomputed on every access.
 */
package com.quanorex.android.domain.common.entities.checkin

import com.quanorex.android.domain.common.entities.common.PassengerType
import java.io.Serializable
import java.time.LocalDateTime

data class CheckInInfoModel(
    val checkinId: String,
    val resiberLocator: String,
    val gdsLocator: String,
    val checkinFlowMode: CheckInFlowMode,
    val outwardSegments: List<CheckInSegmentModel>,
    val returnSegments: List<CheckInSegmentModel>,
    val airShuttleSegments: List<CheckInAirShuttleSegmentModel>,
    val passengers: List<CheckInPassengerModel>,
    val deepLinkInformation: DeepLinkInformation?,
    val checkinSegmentsInGroup: List<String>,
    val ancillariesDisabled: Boolean,
    val carrierConnectEnabled: Boolean
) : Serializable {

    /**
     * Built once at construction, with outward segments before return segments; shuttle segments
     * are not included, so the lazy carrier flags and followingSegment never look at them.
     */
    val allSegments: List<CheckInSegmentModel> =
            (outwardSegments + returnSegments)

    /**
     * Computed on first access and then cached; a segment with a null operatingFlightNumber counts
     * as not matching.
     */
    val hasWamosSegment by lazy {
        allSegments.any { it.operatingFlightNumber?.isWamos == true }
    }

    val hasIberoJetSegment by lazy {
        allSegments.any { it.operatingFlightNumber?.isIberoJet == true }
    }

    val hasPrivilegeSegment by lazy {
        allSegments.any { it.operatingFlightNumber?.isPrivilege == true }
    }

    val hasHiflySegment by lazy {
        allSegments.any { it.operatingFlightNumber?.isHifly == true }
    }

    val isShuttleFlowMode get() = checkinFlowMode == CheckInFlowMode.SHUTTLE

    /**
     * A new UserBookingModel is built on each access; the surname is an empty string when there
     * are no passengers.
     */
    val userBookingModel: UserBookingModel get() = UserBookingModel(
            locator = resiberLocator,
            // De momento, a efectos de checkin, nos vale con el 1er pax
            surname = passengers.firstOrNull()?.surname ?: "")

    enum class CheckInFlowMode { REGULAR, SHUTTLE }

    /**
     * The return inside the nested forEach lambdas leaves the whole function with true at the
     * first passenger whose freeType equals "WAITLIST". If both loops finish, run { false }
     * supplies the result. The match is case-sensitive and a null freeType never matches.
     */
    fun waitingListCandidate(): Boolean = allSegments.forEach {
        it.passengers.forEach { passenger ->
            if (passenger.freeType == "WAITLIST") return true
        }
    }.run { false }

    /**
     * Sorts all segments by departure date, earliest first, and returns the first whose check-in
     * is available, or null if none is. With Kotlin's sortedBy, segments with a null date sort
     * before dated ones.
     */
    val followingSegment: CheckInSegmentModel? get() = allSegments
            .sortedBy { it.departure.date }.firstOrNull { it.isCheckInAvailable }

    data class ReasonModel(val code: String?, val message: String?) : Serializable

    data class CabinClassModel(val code: String, val type: String, val description: String) : Serializable

    /**
     * airport is mutable, so airportCode always reflects the airport currently assigned.
     */
    data class CheckInSegmentEventModel(
        val date: LocalDateTime?,
        val utcDate: LocalDateTime?,
        val terminal: String?,
        var airport: CheckInAirportModel,
        val gate: String
    ) : Serializable {

        val airportCode: String get() = airport.code

    }

    data class CheckInAirportModel(val code: String, val description: String, val country: String) : Serializable

    data class FrequentFlyerModel(
        val iataCompanyCode: String?,
        val number: String?,
        val topTier: String?
    ) : Serializable

    /**
     * code is a var, but isReissue and isStandby are computed once at construction, so reassigning
     * code leaves them unchanged.
     */
    data class SegmentPassengerCheckInStatusModel(
        var code: String,
        var message: String?
    ) : Serializable {

        companion object {
            const val REISSUE = "REISSUE"
            const val STANDBY = "STANDBY"
        }

        val isReissue = code == "REISSUE"
        val isStandby = code == "STANDBY"
    }

    /**
     * Its flags come from status.code, compared with the codes in the outer companion object.
     * Example: "PENDING_EVUS" gives isChecked false, segmentCheckInAvailable true and
     * segmentRestricted true. "UNCHECKABLE" makes all three false.
     */
    data class CheckInSegmentPassengerModel(
        val id: String,
        val seat: SeatModel?,
        val status: SegmentPassengerCheckInStatusModel,
        val inhibitBoardingCard: List<String>?,
        val airCheckDocumentationRequired: Boolean,
        val freeType: String?
    ) : Serializable {

        val isStatusChecked = status.code == CHECKED
        val isStatusUncheckable = status.code == UNCHECKABLE

        /**
         * Counts as checked for any code outside the four listed, including codes not named
         * anywhere here. It is a var declared in the class body, so reassigning it does not affect
         * equals or copy.
         */
        var isChecked = status.code != CHECKABLE &&
                 status.code != UNCHECKABLE &&
                status.code != REASON_PENDING_EVUS &&
                status.code != REASON_PENDING_AQQ

        val segmentCheckInAvailable =
                status.code == CHECKABLE || status.code == CHECKED ||
                status.code == REASON_PENDING_EVUS ||
                status.code == REASON_PENDING_AQQ


        val segmentRestricted =
                status.code == REASON_PENDING_EVUS ||
                status.code == REASON_PENDING_AQQ

        /**
         * True when any inhibition reason is one of the four companion constants; a null list
         * gives false.
         */
        val isAirCheckInhibition =
                inhibitBoardingCard?.any {
                    it == AIRCHECK_REASON ||
                    it == RESI_REASON ||
                    it == UMNR_REASON ||
                    it == AVIH_REASON
                } ?: false

        companion object {
            private const val AIRCHECK_REASON = "AIRCHECK_REASON"
            private const val RESI_REASON = "RESI_REASON"
            private const val UMNR_REASON = "UMNR_REASON"
            private const val AVIH_REASON = "AVIH_REASON"
        }

    }

    data class CheckInSegmentModel(
        val id: String,
        val departure: CheckInSegmentEventModel,
        val arrival: CheckInSegmentEventModel,
        val boarding: CheckInSegmentEventModel?,
        val cabinClass: CabinClassModel,
        val marketingFlightNumber: FlightNumberModel?,
        val operatingFlightNumber: FlightNumberModel?,
        val estimatedFlightTime: String,
        val typeOfTransport: String,
        val type: String,
        val passengers: List<CheckInSegmentPassengerModel>,
        val airCheck: Boolean,
        val airCheckURL: String
    ) : Serializable {

        /**
         * Uses all, so a segment with no passengers counts as checked. The any-based flags below
         * are false for an empty list.
         */
        val isChecked: Boolean = passengers.all { it.isChecked }

        val isCheckInAvailable: Boolean = passengers.any { it.segmentCheckInAvailable }

        val isCheckInAvailableButRestricted: Boolean =
                    passengers.any { it.segmentRestricted }

        /**
         * Null when the flight is operated by Iberia or has no operating flight number; otherwise
         * it is the operating company code, which may itself be null.
         */
        val carrierConnectOperatingCode: String?
            get() = if (operatingFlightNumber?.isIberia == true) {
            null
        } else {
            operatingFlightNumber?.company?.code
        }

        /**
         * Uses the marketing company's description first, then the operating company's, and an
         * empty string if neither exists.
         */
        val airline get() = marketingFlightNumber
                ?.company?.description
                ?: (operatingFlightNumber?.company?.description ?: "")

        val countryDestination get() = arrival.airport.country

    }

    data class SeatModel(val row: String, val column: String) : Serializable

    data class PassengerStatusModel(
        var code: String,
        var reason: ReasonModel
    ) : Serializable {

        /**
         * Fixed at construction from the initial code. A code that is neither constant leaves both
         * flags false.
         */
        val isAllowed = code == ALLOWED
        val isNotAllowed = code == NOT_ALLOWED

        companion object {
            private const val ALLOWED = "ALLOWED"
            private const val NOT_ALLOWED = "NOT_ALLOWED"
        }
    }

    data class InfantModel(val name: String, val surname: String) : Serializable

    data class CheckInPassengerModel(
        val id: String,
        val name: String,
        val surname: String,
        val title: String?,
        var gender: String?,
        val type: PassengerType,
        var frequentFlyer: FrequentFlyerModel?,
        val isResident: Boolean,
        val requiredInformation: List<String>,
        val optionalInformation: List<String>,
        val status: PassengerStatusModel?,
        val infant: InfantModel?
    ) : Serializable {

        /**
         * A null status counts as allowed. Any passenger whose required information includes API
         * or TIMATIC is unavailable, whatever their status. The value is computed once, so later
         * changes to apiInformationStatus do not change it.
         */
        val passengerCheckInAvailable: Boolean =
            status?.code != NOT_ALLOWED && !isRequiredInformationAPI

        enum class PassengerFormState { PENDING, DONE, ERROR }

        /**
         * Starts as PENDING when API or TIMATIC data is required and DONE otherwise; it is mutable
         * so callers can move it through the PassengerFormState values.
         */
        var apiInformationStatus =
            if (isRequiredInformationAPI) PassengerFormState.PENDING else PassengerFormState.DONE

        val isRequiredInformationAPI: Boolean
            get() = requiredInformation.contains(API) || requiredInformation.contains(TIMATIC)

        val isEmergencyDataRequired: Boolean
            get() = requiredInformation.contains(EMERGENCY_DATA)

        val isContactDataRequired: Boolean
            get() = requiredInformation.contains(CONTACT_DATA)

        val isDestinationAddressRequired: Boolean
            get() = requiredInformation.contains(DESTINATION_ADDRESS)

        companion object {
            const val TIMATIC = "TIMATIC"
            const val API = "API"
            const val EMERGENCY_DATA = "EMERGENCY_DATA"
            const val CONTACT_DATA = "CONTACT_DATA"
            const val DESTINATION_ADDRESS = "DESTINATION_ADDRESS"
        }
    }

    data class CheckInAirShuttleSegmentModel(
        val id: String,
        val departure: CheckInSegmentEventModel,
        val arrival: CheckInSegmentEventModel,
        val marketingFlightNumber: FlightNumberModel?,
        val operatingFlightNumber: FlightNumberModel?,
        val boarding: CheckInSegmentEventModel?,
        val passengers: List<CheckInAirShuttlePassengerModel>,
        val cabinClass: CabinClassModel,
        val type: String
    ) : Serializable {
        val isOpen get() = type == OPEN

        companion object {
            private const val OPEN = "OPEN"
        }

        /**
         * Reads only the first passenger's flyNow, so it needs at least one passenger. On an empty
         * list, first() throws NoSuchElementException.
         */
        val isFlyNowAvailable get() = passengers.first().flyNow
    }

    data class CheckInAirShuttlePassengerModel(
        val id: String,
        val flyNow: Boolean,
        val noShow: Boolean,
        val mmbAvailable: Boolean,
        val status: SegmentPassengerCheckInStatusModel,
        val ticket: CheckInAirShuttlePassengerTicketModel
    ) : Serializable

    data class CheckInAirShuttlePassengerTicketModel(
        val number: String,
        val coupon: String
    ) : Serializable

    data class DeepLinkInformation(
        val externalUrl: String? = null,
        val message: String? = null
    ) : Serializable

    /**
     * These codes are shared by the nested models. CHECKABLE and UNCHECKABLE are public, while the
     * rest are visible only inside this class and its nested types. NOT_ALLOWED here is the one
     * that passengerCheckInAvailable compares against.
     */
    companion object {
        const val CHECKABLE = "CHECKABLE"
        const val UNCHECKABLE = "UNCHECKABLE"
        private const val CHECKED = "CHECKED"
        private const val REASON_PENDING_EVUS = "PENDING_EVUS"
        private const val REASON_PENDING_AQQ = "PENDING_AQQ"

        private const val NOT_ALLOWED = "NOT_ALLOWED"
    }

}
