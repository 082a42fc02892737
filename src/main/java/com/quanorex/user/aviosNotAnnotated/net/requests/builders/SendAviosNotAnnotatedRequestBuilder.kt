package com.quanorex.user.aviosNotAnnotated.net.requests.builders

import com.quanorex.user.aviosNotAnnotated.logic.presenterStates.NewAviosNotAnnotatedPresenterState
import com.quanorex.user.aviosNotAnnotated.net.requests.SendAviosNotAnnotatedRequest

import javax.inject.Inject

class SendAviosNotAnnotatedRequestBuilder @Inject constructor() {

    val codeIB = "IB"

    /**
     * flightNumber needs at least two characters and ticketNumber at least three, or substring
     * throws StringIndexOutOfBoundsException. Example: "ib426" gives airline "IB" and number
     * "0426"; zeros are added up to four digits, and only the airline part is uppercased.
     */
    fun build(presenterState: NewAviosNotAnnotatedPresenterState): SendAviosNotAnnotatedRequest {

        // Flight number is split into a two-letter airline code and a number padded to four digits
        val marketingCarrier = SendAviosNotAnnotatedRequest.Product.Flight.Segment.Leg.MarketingCarrier(
            code = presenterState.flightNumber.substring(0, 2).uppercase(),
            flightNumber = presenterState.flightNumber.substring(2).padStart(4, '0')
        )

        // Airports and departure date are copied from the state as they are, with no reformatting.
        val schedule = SendAviosNotAnnotatedRequest.Product.Flight.Segment.Leg.Schedule(
            departureAirportLocation = presenterState.departureAirportLocation,
            arrivalAirportLocation = presenterState.arrivalAirportLocation,
            departureDate = presenterState.departureDate
        )

        val leg = SendAviosNotAnnotatedRequest.Product.Flight.Segment.Leg(
            marketingCarrier = marketingCarrier,
            schedule = schedule
        )

        val segment = SendAviosNotAnnotatedRequest.Product.Flight.Segment(
            leg = leg
        )
        val passengerName = SendAviosNotAnnotatedRequest.Product.Flight.PassengerSummary.Passenger.Person.PersonName(
            firstName = presenterState.firstName,
            familyName = presenterState.familyName
        )

        val person = SendAviosNotAnnotatedRequest.Product.Flight.PassengerSummary.Passenger.Person(
            personName = passengerName
        )

        val passenger = SendAviosNotAnnotatedRequest.Product.Flight.PassengerSummary.Passenger(
            person = person
        )

        val passengerSummary = SendAviosNotAnnotatedRequest.Product.Flight.PassengerSummary(
            passenger = passenger
        )

        val flight = SendAviosNotAnnotatedRequest.Product.Flight(
            segment = segment,
            passengerSummary = passengerSummary
        )

        val product = SendAviosNotAnnotatedRequest.Product(
            flight = flight
        )

        // Ticket number: three-digit carrier code followed by the ticket serial
        val ticket = SendAviosNotAnnotatedRequest.BookingSummary.Ticket(
            airlinePrefix = presenterState.ticketNumber.substring(0,3),
            ticketNumber = presenterState.ticketNumber.substring(3)
        )

        // Example: ticketNumber "1231234567890" splits into carrier code "123" and number
        // "1234567890".
        val bookingSummary = SendAviosNotAnnotatedRequest.BookingSummary(
            ticket = ticket
        )

        return SendAviosNotAnnotatedRequest(product, bookingSummary)
    }
}
