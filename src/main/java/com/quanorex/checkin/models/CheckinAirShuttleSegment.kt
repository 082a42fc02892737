/*
 * Air-shuttle variant of the check-in segment whose status flags are all read from the first entry
 * of its passenger list, which is assigned after construction. While passengers is null, every
 * passenger-based Boolean except isCheckinOpen reads true and statusMessage is empty. A non-null
 * but empty list makes first() throw. toCheckinSegment maps the segment to a regular
 * CheckinSegment so it can be handled like any other segment.
 */
package com.quanorex.checkin.models

import com.quanorex.airShuttle.common.logic.AirShuttleSegmentPassenger

class CheckinAirShuttleSegment (
    id: String,
    departure: CheckinSegmentEvent,
    arrival: CheckinSegmentEvent,
    boarding: CheckinSegmentEventBoarding,
    cabinClass: CabinClass,
    marketingFlightNumber: FlightNumber?,
    operatingFlightNumber: FlightNumber?,
    estimatedFlightTime: String,
    typeOfTransport: String,
    type: String
) : BaseCheckinSegment(id, departure, arrival, boarding, cabinClass, marketingFlightNumber, operatingFlightNumber, estimatedFlightTime, typeOfTransport, type) {

    /**
     * Not a constructor argument, so it stays null until assigned, and the getters below treat
     * null as the true case.
     */
    var passengers: List<AirShuttleSegmentPassenger>? = null

    val isMmbAvailable: Boolean
        get() {
            val passenger = passengers?.first()
            return passenger == null || passenger.mmbAvailable
        }

    val isFlyNowAvailable: Boolean
        get() {
            val passenger = passengers?.first()
            return passenger == null || passenger.flyNow
        }

    override fun isCheckinOpen(): Boolean {
        // With passengers null, isUncheckable is true, so check-in reports closed.
        return !isUncheckable()
    }

    override fun isUncheckable(): Boolean {
        val passenger = passengers?.first()
        return passenger == null || passenger.isUncheckable
    }

    val isCheckedOrReissueOrStandby: Boolean
        get() = isChecked() || isReissue || isStandBy

    override fun isChecked(): Boolean {
        val passenger = passengers?.first()
        return passenger == null || passenger.isChecked()
    }

    val isReissue: Boolean
        get() {
            val passenger = passengers?.first()
            return passenger == null || passenger.status.isReissue()
        }

    val isStandBy: Boolean
        get() {
            val passenger = passengers?.first()
            return passenger == null || passenger.status.isStandby()
        }

    override fun isCheckable(): Boolean {
        val passenger = passengers?.first()
        return passenger == null || passenger.isCheckable
    }

    val isOpen: Boolean
        get() {
            // Depends only on the segment type string, not on passengers.
            return type == "OPEN"
        }

    val isNoShow: Boolean
        get() {
            val passenger = passengers?.first()
            return passenger == null || passenger.noShow
        }

    val statusMessage: String
        get() {
            val passenger = passengers?.first()

            if (passenger != null) {
                // Only the first passenger's message is used, and the !! throws if that message is
                // null.
                return passenger.statusMessage!!
            }

            return ""
        }

    fun toCheckinSegment(): CheckinSegment {
        // A null id becomes "", a null boarding becomes one with null fields and an airport of
        // empty strings, and a null passenger list becomes empty. Each passenger keeps only id,
        // seat, status, inhibitBoardingCard and ticket, and airCheck is off with an empty URL. A
        // segment with null passengers is therefore uncheckable here, but converts to one whose
        // isUncheckable is false and isChecked is true.
        return CheckinSegment(
            id = id ?: "",
            departure = departure,
            arrival = arrival,
            boarding = boarding ?: CheckinSegmentEventBoarding(null, null,null,  CheckinAirport("", "","")),
            cabinClass = cabinClass,
            marketingFlightNumber = marketingFlightNumber,
            operatingFlightNumber = operatingFlightNumber,
            estimatedFlightTime = estimatedFlightTime,
            typeOfTransport = typeOfTransport,
            type = type,
            passengers = passengers?.map { asp ->
                CheckinSegmentPassenger(
                    id = asp.id,
                    seat = asp.seat,
                    status = asp.status,
                    inhibitBoardingCard = asp.inhibitBoardingCard,
                    ticket = asp.ticket,
                ) } ?: emptyList(),
            airCheck = false,
            airCheckURL = "",
        )
    }
}
