/*
 * Holds a booking's shuttle data (order identifiers, locator, surname, segments and passengers) as
 * immutable value types. Segment works out which actions to offer from its type (OPEN or
 * CONFIRMED), its check-in status and its flyNow and mmbAllowed flags. Passenger reads only a raw
 * status string. No state is shared and no call order is needed.
 */
package com.quanorex.android.domain.common.entities.availability

import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.common.entities.common.PassengerType
import java.time.LocalDateTime

data class AirShuttleModel(
    val flowId: String,
    val orderId: String,
    val locator: String,
    val surname: String,
    val segments: List<Segment>,
    val passenger: List<Passenger>
) {

    data class Passenger(
        val id: String,
        val fullName: String,
        val type: PassengerType,
        val ckiStatus: String?
    ) {
        /**
         * Matches the exact string, so a null status or different letter case gives false.
         */
        fun isStatusChecked() = ckiStatus == "CHECKED"
    }

    data class Segment(
        val sliceId: String,
        val id: String,
        val type: SegmentType,
        val departure: Airport,
        val departureDateTime: LocalDateTime?,
        val arrival: Airport,
        val arrivalCityName: String,
        val arrivalCityCode: String,
        val arrivalDateTime: LocalDateTime?,
        val cabin: String,
        val flyNow: Boolean,
        val ckiStatus: SegmentStatus,
        val flight: Flight?,
        val fare: String,
        val duration: Int,
        val mmbAllowed: Boolean
    ) {
        fun isOpen() = type == SegmentType.OPEN
        fun isConfirmed() = type == SegmentType.CONFIRMED
        fun isChecked() = ckiStatus == SegmentStatus.CHECKED
        fun isCheckable() = ckiStatus == SegmentStatus.CHECKABLE
        /**
         * True only for a confirmed segment whose mmbAllowed flag is set.
         */
        fun isClose() = isConfirmed() && mmbAllowed
        /**
         * An OPEN segment with flyNow true qualifies whatever its status, while a CONFIRMED one
         * needs status CHECKABLE.
         */
        fun isCheckinAvailable() = (isOpen() && flyNow) || (isConfirmed() && isCheckable())
        /**
         * For example, CONFIRMED with flyNow true and mmbAllowed false qualifies, but CONFIRMED
         * with mmbAllowed true qualifies only when the status is CHECKABLE or CHECKED.
         */
        fun isChangeAvailable() = (isConfirmed() && flyNow && !mmbAllowed) || (isClose() && (isCheckable() || isChecked()))
        /**
         * Gives the same result as isConfirmed() && isChecked().
         */
        fun isSeatAndPassAvailable() = type == SegmentType.CONFIRMED && isChecked()
    }

    data class Airport(
        val code: String,
        val description: String,
        val country: String,
        val terminal: String?
    )

    data class Flight(
        val flightNumber: String,
        val marketingCarrier: Carrier,
        val aircraft: String?
    )

    enum class SegmentStatus {
        UNCHECKABLE,
        CHECKED,
        CHECKABLE
    }

    enum class SegmentType {
        OPEN,
        CONFIRMED
    }
}
