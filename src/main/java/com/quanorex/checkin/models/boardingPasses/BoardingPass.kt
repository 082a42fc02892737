/*
 * Carries one segment's boarding pass: departure and arrival events, boarding details, flight
 * number, passengers, plain barcode content, weather and baggage allowance. getPassengerWithId
 * looks up a passenger by id through Lists.find over the passenger list, and getId returns the
 * segment id.
 */
package com.quanorex.checkin.models.boardingPasses

import com.quanorex.checkin.models.CheckinSegmentEvent
import com.quanorex.common.ancillaries.old.MaxBaggageWeight
import com.quanorex.core.utils.Lists

class BoardingPass(
        val segmentId: String?,
        val companyType: String?,
        val departure: CheckinSegmentEvent?,
        val arrival: CheckinSegmentEvent?,
        val boarding: BoardingInformation?,
        val flightNumber: BoardingPassFlightNumber?,
        val passengers: List<BoardingPassPassenger>?,
        val estimatedFlightTime: String?,
        val plain: Plain,
        val weatherForecast: WeatherForecast?,
        val typeOfTransport: String?,
        val maxWeightBaggage: MaxBaggageWeight?) {

    fun getPassengerWithId(id: String): BoardingPassPassenger? =
            Lists.find(passengers) { passenger -> passenger.id == id }

    fun getId(): String? = segmentId
}
