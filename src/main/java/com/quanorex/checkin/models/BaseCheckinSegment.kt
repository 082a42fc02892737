/*
 * Shared base for a flight segment in check-in: it stores departure, arrival, boarding, cabin and
 * flight-number data and builds display strings from them. Subclasses decide the check-in state
 * through four abstract predicates, each computed from their own passenger data. The displayed
 * flight number prefers the marketing number and falls back to the operating one.
 */
package com.quanorex.checkin.models

import com.quanorex.checkin.common.logic.viewModels.CheckinSegmentViewModel
import java.util.Locale

/**
 * Model to represent a segment (flight) of a reservation
 */
abstract class BaseCheckinSegment(
    val id: String?,
    val departure: CheckinSegmentEvent,
    val arrival: CheckinSegmentEvent,
    val boarding: CheckinSegmentEventBoarding?,
    val cabinClass: CabinClass,
    val marketingFlightNumber: FlightNumber?,
    val operatingFlightNumber: FlightNumber?,
    val estimatedFlightTime: String,
    val typeOfTransport: String,
    val type: String
) {
    fun segmentOriginDestination(): String {
        // The whole description is lowercased and then only its first character is capitalised, so
        // "MADRID BARAJAS" becomes "Madrid barajas".
        val origin: String = departure.airport.description.lowercase()
            .replaceFirstChar { it.titlecase(Locale.getDefault()) }
        val origincCode = departure.airportCode
        val destination: String = arrival.airport.description.lowercase()
            .replaceFirstChar { it.titlecase(Locale.getDefault()) }
        val destinationCode = arrival.airportCode
        return "$origin ($origincCode) · $destination ($destinationCode)"
    }

    val flightNumberToShow: String
        get() {
            var flightNumber: String? = null
            if (marketingFlightNumber != null) {
                flightNumber = marketingFlightNumber.displayNumber()
            }
            if (flightNumber != null) return flightNumber

            // Reached when marketingFlightNumber is null or its displayNumber() yields null; the
            // !! throws if operatingFlightNumber is null too.
            return operatingFlightNumber!!.displayNumber()
        }

    override fun toString(): String {
        return "CheckinSegment{" +
                "departure=" + departure +
                ", estimatedFlightTime='" + estimatedFlightTime + '\'' +
                '}'
    }

    abstract fun isUncheckable(): Boolean
    abstract fun isCheckinOpen(): Boolean
    abstract fun isCheckable(): Boolean
    abstract fun isChecked(): Boolean

    fun `is`(checkinSegmentViewModel: CheckinSegmentViewModel): Boolean {
        // Compares ids only and ignores every other field.
        return id == checkinSegmentViewModel.id
    }
}
