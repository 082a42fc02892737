/*
 * Holds the result of a flight-change (reshop) eligibility check: a flow id plus the
 * voluntary-change capabilities, which carry an enabled flag, a flow type, per-slice conditions,
 * reservation-wide failed conditions and warnings. The computed properties at the end read only
 * the voluntaryChanges block. A change counts as available only when it is enabled and its flow
 * type is VOLUNTARY_CHANGE or ON_DEMAND. Every nested type is Serializable, so the whole model
 * serializes as one object graph.
 */
package com.quanorex.android.domain.common.entities.availability.reshop

import com.quanorex.android.domain.common.entities.common.Warning
import java.io.Serializable

data class ReShopConditionModel(
    val flowId: String,
    val flightChangeCapabilities: FlightChangeCapabilitiesModel,

    ) : Serializable {

    data class FlightChangeCapabilitiesModel(val voluntaryChanges: ChangeModel) : Serializable
    /**
     * Reservation-wide failures sit in reservationFailedConditions, apart from each slice's own
     * failedConditions list.
     */
    data class ChangeModel(
        val flowType: FlowTypes,
        val enabled: Boolean,
        val slices: List<SliceChangeCondition>,
        val reservationFailedConditions: List<FailedConditions>,
        val warnings: List<Warning>
    ) : Serializable

    enum class FailedConditionCode {
        EMDS_NOT_ALLOWED,
        REDEMPTION_RESERVE_AVIOS,
        REDEMPTION_RESERVE_POINTS,
        NO_PAYMENT_INFO_AGENCIES,
        UNNACOMPANIED_MINORS_NOT_ALLOWED,
        PASSENGER_TICKETS_NOT_OK,
        ORDER_STATUS_NOT_OK,
        REISSUED_TICKETS_NOT_OK,
        PENDING_ISSUANCE_EMDS,
        GROUP_PNR,
        MULTICITY_PNR,
        ORDER_LOCATOR_NOT_OK,
        FORM_OF_PAYMENT_NOT_OK,
        ANCILLARIES_NOT_FOUND,
        NDC_FLIGHT_CHANGE_NOT_ALLOWED,
        FLIGHT_CHANGE_NOT_ALLOWED,
        SLICE_NEAR_TO_TAKEOFF,
        COUPONS_NOT_OK,
        SEGMENT_STATUS_NOT_OK,
        SLICE_WITH_FLOWN_SEGMENTS,
        SLICE_AIRSHUTTLE_CKI_MANAGEMENT,
        UNKNOWN
    }

    data class FailedConditions(
        val code: FailedConditionCode,
        val reason: String
    ) : Serializable

    /**
     * A slice has its own enabled flag and failures, and none of the availability getters below
     * read the slices list.
     */
    data class SliceChangeCondition(
        val sliceId: String,
        val enabled: Boolean,
        val failedConditions: List<FailedConditions>,
        val warnings: List<Warning>
    ) : Serializable

    enum class FlowTypes {
        VOLUNTARY_CHANGE,
        ON_DEMAND,
        DISRUPTION_FLEXIBLE,
        INVOLUNTARY,
        UNKNOWN
    }

    /**
     * Both parts must hold: enabled=true with DISRUPTION_FLEXIBLE gives false, and enabled=false
     * with VOLUNTARY_CHANGE also gives false.
     */
    val isVoluntaryChangeAvailable: Boolean
        get() = isVoluntaryChangeEnable && (hasVoluntaryChange || hasOnDemandChange)

    val isVoluntaryChangeEnable: Boolean
        get() = flightChangeCapabilities.voluntaryChanges.enabled

    val hasVoluntaryChange: Boolean
        get() = flightChangeCapabilities.voluntaryChanges.flowType == FlowTypes.VOLUNTARY_CHANGE

    val hasOnDemandChange: Boolean
        get() = flightChangeCapabilities.voluntaryChanges.flowType == FlowTypes.ON_DEMAND

}
