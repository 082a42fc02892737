/*
 * Holds the data for one check-in: its locators, outward, return and shuttle segments, passengers
 * and deep-link data, with nested models for each part. Status code strings become boolean flags
 * inside the nested models. Flags for each segment passenger roll up into flags for each segment,
 * and those decide which segments appear in checkedSegments. Derived properties with initializers
 * are computed once, when an object is built, so later writes to var fields such as a status code
 * leave them unchanged.
 */
package com.quanorex.android.domain.entities.checkin

import com.quanorex.android.domain.entities.common.PassengerType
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
    val ancillariesDisabled: Boolean
) {

    /**
     * Lists outward segments first, then return segments. Shuttle segments are not included, so
     * waitingListCandidate and checkedSegments ignore them.
     */
    val allSegments: List<CheckInSegmentModel> = outwardSegments + returnSegments
    /**
     * Fixed at construction from each segment's own isChecked value. Setting a passenger's var
     * isChecked later does not change this list.
     */
    val checkedSegments: List<CheckInSegmentModel> = allSegments.filter { it.isChecked }

    /**
     * For enum constants, identity (===) gives the same result as ==.
     */
    fun isShuttleFlowMode(): Boolean = checkinFlowMode === CheckInFlowMode.SHUTTLE

    enum class CheckInFlowMode {
        REGULAR,
        SHUTTLE
    }

    // True when any passenger on any segment is on the waiting list.
    fun waitingListCandidate(): Boolean {
        // Returns as soon as the first segment with a WAITLIST passenger is found. With no
        // segments, or no matching freeType, it falls through to false.
        allSegments.forEach { checkInSegmentModel ->
            if (checkInSegmentModel.passengers.any { it.freeType.equals("WAITLIST") }) {
                return true
            }
        }
        return false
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
    ) {
        /**
         * The type must match "OPEN" exactly, including case.
         */
        fun isOpen(): Boolean = type.equals(OPEN)
        /**
         * Reads only the first shuttle passenger. first() throws NoSuchElementException if the
         * passengers list is empty.
         */
        fun isFlyNowAvailable(): Boolean = passengers.first().flyNow

        companion object {
            private const val OPEN = "OPEN"
        }
    }

    data class CheckInAirShuttlePassengerModel(
        val id: String,
        val flyNow: Boolean
    )

    /**
     * A plain class, not a data class, so equality is by identity. This also affects equals on the
     * enclosing CheckInInfoModel.
     */
    class DeepLinkInformation(
        val externalUrl: String? = null,
        val message: String? = null
    )

    data class CheckInSegmentPassengerModel(
        val id: String,
        val seat: SeatModel?,
        val status: SegmentPassengerCheckInStatusModel,
        val inhibitBoardingCard: List<String>?,
        val airCheckDocumentationRequired: Boolean,
        val freeType: String?
    ) {
        /**
         * Each flag compares status.code exactly. For example, "PENDING_AQQ" makes isStatusAQQ,
         * isCheckable and disableCheck true and isChecked false.
         */
        val isStatusCheckable = status.code.equals(SegmentPassengerCheckInStatusModel.CHECKABLE)
        val isStatusChecked = status.code.equals(SegmentPassengerCheckInStatusModel.CHECKED)
        val isStatusAQQ = status.code.equals(REASON_PENDING_AQQ)
        val isStatusPendingEvus = status.code.equals(REASON_PENDING_EVUS)
        val isUncheckable = status.code.equals("UNCHECKABLE")
        val isCheckable = isStatusCheckable || isStatusAQQ || isStatusPendingEvus
        /**
         * Any code that is neither uncheckable nor one of the three checkable codes counts as
         * checked. So "CHECKED", "REISSUE" and "STANDBY" all start with isChecked true. The
         * property is a var, so callers can toggle it afterwards.
         */
        var isChecked = !isUncheckable && !isCheckable
        /**
         * After the isNullOrEmpty check the compiler smart-casts the list to non-null, so contains
         * runs only on a non-empty list.
         */
        val isAirCheckInhibition =
            !inhibitBoardingCard.isNullOrEmpty() && inhibitBoardingCard.contains(AIRCHECK_REASON)
        /**
         * A passenger pending AQQ or EVUS counts as checkable but still has its check disabled.
         */
        val disableCheck = isStatusAQQ || isStatusPendingEvus || isUncheckable

        companion object {
            private const val REASON_PENDING_EVUS = "PENDING_EVUS"
            const val REASON_PENDING_AQQ = "PENDING_AQQ"
            private const val AIRCHECK_REASON = "AIRCHECK_REASON"
            private const val CHECKED = "CHECKED"
        }

    }

    data class CheckInSegmentEventModel(
        val date: LocalDateTime?,
        val utcDate: LocalDateTime?,
        val terminal: String?,
        var airport: CheckInAirportModel,
        val gate: String
    )

    data class CheckInAirportModel(
        val code: String,
        val description: String,
        val country: String
    )

    data class FlightNumberModel(
        val company: CompanyModel,
        val number: String
    ) {
        /**
         * Joins the company code and the number with no separator. For example, code "XX" and
         * number "12" give "XX12".
         */
        fun displayNumber(): String = company.code + number
    }

    data class CompanyModel(
        val code: String,
        val description: String
    )

    data class SeatModel(
        val row: String,
        val column: String
    )

    data class CabinClassModel(
        val code: String,
        val type: String,
        val description: String
    )

    data class CheckInSegmentModel(
        val id: String,
        val departure: CheckInSegmentEventModel,
        val arrival: CheckInSegmentEventModel,
        val boarding: CheckInSegmentEventModel,
        val cabinClass: CabinClassModel,
        val marketingFlightNumber: FlightNumberModel?,
        val operatingFlightNumber: FlightNumberModel?,
        val estimatedFlightTime: String,
        val typeOfTransport: String,
        val type: String,
        val passengers: List<CheckInSegmentPassengerModel>,
        val airCheck: Boolean,
        val airCheckURL: String
    ) {
        /**
         * Any single uncheckable passenger makes the whole segment uncheckable.
         */
        val isUncheckable: Boolean = passengers.any { it.isUncheckable }
        val isCheckable: Boolean = passengers.any { it.isCheckable }
        /**
         * A segment counts as checked only when no passenger is uncheckable or checkable. With
         * passengers "CHECKED" and "CHECKABLE", isCheckable is true and isChecked is false. With
         * "UNCHECKABLE" and "CHECKABLE", isCheckInAvailable is still true because one passenger is
         * checkable.
         */
        val isChecked: Boolean = !isUncheckable && !isCheckable
        val isCheckInAvailable: Boolean = isCheckable || isChecked
    }

    data class SegmentPassengerCheckInStatusModel(
        var code: String,
        var message: String?
    ) {
        /**
         * Both flags are read from code at construction, so reassigning the var code afterwards
         * leaves them stale.
         */
        val isReissue = code == REISSUE
        val isStandby = code == STANDBY

        companion object {
            const val UNCHECKABLE = "UNCHECKABLE"
            const val CHECKABLE = "CHECKABLE"
            const val CHECKED = "CHECKED"
            const val REISSUE = "REISSUE"
            const val STANDBY = "STANDBY"
        }
    }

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
    ) {
        /**
         * Starts as PENDING when requiredInformation contains "API", otherwise DONE. It is a var,
         * so the state can be updated after construction.
         */
        var apiInformationStatus: PassengerFormState =
            if (isRequiredInformationAPI()) PassengerFormState.PENDING else PassengerFormState.DONE

        fun isRequiredInformationAPI(): Boolean = requiredInformation.contains(API)
        fun isEmergencyDataRequired(): Boolean = requiredInformation.contains(EMERGENCY_DATA)
        fun isContactDataRequired(): Boolean = requiredInformation.contains(CONTACT_DATA)
        fun isDestinationAddressRequired(): Boolean =
            requiredInformation.contains(DESTINATION_ADDRESS)

        enum class PassengerFormState {
            PENDING,
            DONE,
            ERROR
        }

        companion object {
            const val API = "API"
            const val EMERGENCY_DATA = "EMERGENCY_DATA"
            const val CONTACT_DATA = "CONTACT_DATA"
            const val DESTINATION_ADDRESS = "DESTINATION_ADDRESS"
        }
    }

    data class FrequentFlyerModel(
        val iataCompanyCode: String?,
        val number: String?,
        val topTier: String?
    )

    data class InfantModel(
        val name: String,
        val surname: String
    )

    data class PassengerStatusModel(
        var code: String,
        var reason: ReasonModel
    ) {
        /**
         * Any code other than these two leaves both isAllowed and isNotAllowed false.
         */
        val isAllowed: Boolean = code == ALLOWED
        val isNotAllowed: Boolean = code == NOT_ALLOWED

        companion object {
            private const val ALLOWED = "ALLOWED"
            private const val NOT_ALLOWED = "NOT_ALLOWED"
        }
    }

    data class ReasonModel(
        val code: String?,
        val message: String?
    )
}
