package com.quanorex.common.entity

import com.quanorex.checkin.models.CabinClass
import com.quanorex.checkin.models.CheckinSegment
import com.quanorex.checkin.models.Company
import com.quanorex.checkin.models.FrequentFlyer
import com.quanorex.checkin.models.Seat
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * A data class whose equals is overridden below, so the generated hashCode still uses every
 * constructor property while equality with the view model's boarding pass uses only three of them.
 */
data class WalletBoardingPass(
    val locator: String,
    val companyType: String,
    val departure: CheckinSegment,
    val arrival: CheckinSegment,
    val boardingInformation: BoardingInformation,
    val flightNumber: FlightNumber,
    val estimatedFlightTime: String?,
    val weatherForecast: WeatherForecast?,
    val typeOfTransport: String,
    val maxWeightBaggage: MaxWeightBaggage,
    val passenger: Passenger
) {
    data class Passenger(
        val type: String,
        val name: String,
        val surname: String,
        val group: String,
        val frequentFlyer: FrequentFlyer?,
        val observations: List<String>,
        val barcode: String,
        val barcodeContent: String,
        val boardingNumber: String,
        val ticketNumber: String,
        val seat: Seat?,
        val extraSeat: Seat?,
        val cabinClass: CabinClass,
        val fastTrack: Boolean,
        val vip: Boolean,
        val standby: Boolean
    )

    data class BoardingInformation(
        val gate: String?,
        val date: DateTime,
        val limitDate: DateTime
    )

    data class FlightNumber(
        val company: Company,
        val marketing: String?,
        val operatedBy: String?,
        val number: String?
    )

    data class WeatherForecast(
        val location: String,
        val days: List<Day>
    ) {
        data class Day(
            val date: LocalDate,
            val conditions: String,
            val celsiusMax: Int
        )
    }

    data class MaxWeightBaggage(
        val amount: Int,
        val measurementType: String
    )

    // Compares against the view model's boarding pass by locator, flight number and ticket number
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is WalletBoardingPass) return locator == other.locator && companyType == other.companyType &&
            departure == other.departure && arrival == other.arrival &&
            boardingInformation == other.boardingInformation && flightNumber == other.flightNumber &&
            estimatedFlightTime == other.estimatedFlightTime && weatherForecast == other.weatherForecast &&
            typeOfTransport == other.typeOfTransport && maxWeightBaggage == other.maxWeightBaggage &&
            passenger == other.passenger
        /**
         * Another instance of this class is compared on every property above; otherwise only the
         * view model's boarding pass type gets past this check.
         */
        if (other == null || other !is com.quanorex.common.boardingpass.logic.viewmodel.WalletBoardingPass) return false

        if (locator != other.locator) return false
        /**
         * Flight numbers are matched by their string form; this side's data class toString
         * includes company, marketing, operatedBy and number.
         */
        if (flightNumber.toString() != other.flightNumber.toString()) return false
        /**
         * Here the ticket number is read from the nested passenger, but on the other object it is
         * a direct property.
         */
        if (passenger.ticketNumber != other.ticketNumber) return false

        return true
    }
}
