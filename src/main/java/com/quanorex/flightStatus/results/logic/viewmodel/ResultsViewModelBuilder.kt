/*
 * Builds the results-screen model from the route response held in the shared FlightStatusState,
 * using date, colour and status helpers from the base builder. The header's departure, arrival and
 * date come from the first flight status. Each status whose carrier IATA code is a key of
 * getOneWorldAirlines() becomes one row, carrying times, colours, logos and status text. A row is
 * flagged when a cached flight has the same number, carrier and UTC departure day.
 * flightStatusState.routeResponse must be set and non-empty before build is called.
 */
package com.quanorex.flightStatus.results.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.models.CompanyLogoMapper
import com.quanorex.core.utils.DateUtils
import com.quanorex.flightStatus.common.logic.FlightStatusState
import com.quanorex.flightStatus.common.logic.viewmodel.BaseFlightStatusViewModelBuilder
import com.quanorex.flightStatus.common.logic.viewmodel.FlightStatusInfoItemViewModel
import com.quanorex.flightStatus.common.net.response.FlightData
import com.quanorex.flightStatus.common.net.response.FlightStatus
import java.math.BigDecimal
import javax.inject.Inject

class ResultsViewModelBuilder @Inject constructor(
    flightStatusState: FlightStatusState,
    dateUtils: DateUtils,
    localizationUtils: LocalizationUtils,
) : BaseFlightStatusViewModelBuilder(localizationUtils, dateUtils, flightStatusState) {

    fun build(cachedFlights: List<FlightData>): ResultsViewModel {

        // The `!!` and first() throw if the route response is missing or has no flight statuses; a
        // missing airport code becomes "N/A".
        val departure = flightStatusState.routeResponse!!.flightStatuses.first().departureAirport?.iataCode ?: "N/A"
        val arrival = flightStatusState.routeResponse!!.flightStatuses.first().arrivalAirport?.iataCode ?: "N/A"
        val date = dateUtils.getDateWithDayAtStartAndFullMonthAndYear(flightStatusState.routeResponse?.flightStatuses?.first()?.departureDate?.dateLocal)

        // Rows are only filtered and mapped, so they keep the response's order.
        val results = flightStatusState.routeResponse!!.flightStatuses
            .filter { it.carrier?.iata in getOneWorldAirlines().keys }
            .map { flightData ->
                val flightStatus = getStatus(flightData)
                val flightNumber = flightData.flightId.toString()
                val orig = flightData.departureAirport?.iataCode ?: "N/A"
                // A diverted flight shows the airport it was diverted to as its destination, not
                // the scheduled arrival.
                val dest = if (flightStatus == FlightStatus.DIVERTED) flightData.divertedAirport?.iataCode ?: "N/A" else flightData.arrivalAirport?.iataCode ?: "N/A"
                // The published local time is preferred; when it is absent, the departure date's
                // local time is used.
                val departureTime = dateUtils.getHourFromDate(flightData.operationalTimes.publishedDeparture?.dateLocal ?: flightData.departureDate.dateLocal)
                val arrivalTime = dateUtils.getHourFromDate(flightData.operationalTimes.publishedArrival?.dateLocal ?: flightData.arrivalDate.dateLocal)

                // Orange only when the status is DELAYED and the delays say the departure side is
                // late; departure and arrival colours are decided separately and can differ.
                val departureColor = if (flightStatus == FlightStatus.DELAYED && isDelayedForOutbound(flightData.delays)) R.color.iberia_orange else R.color.iberia_black
                val arrivalColor = if (flightStatus == FlightStatus.DELAYED && isDelayedForArrival(flightData.delays)) R.color.iberia_orange else R.color.iberia_black

                FlightStatusInfoItemViewModel(
                    null,
                    flightNumber,
                    orig,
                    dest,
                    departureTime,
                    arrivalTime,
                    departureColor,
                    arrivalColor,
                    flightData.displayFlightNumber,
                    CompanyLogoMapper.getLogoForCompany(flightData.carrier?.iata ?: ""),
                    getTextForStatus(flightStatus),
                    getColorForStatus(flightStatus),
                    checkAllReservesInResults(flightData, cachedFlights),
                    flightData.getDisplaySharedFlightNumber(),
                    CompanyLogoMapper.getLogoForCompany(flightData.displaySharedIata)
                )
            }

        val lastUpdated = buildLastUpdateTime()

        return ResultsViewModel(departure, arrival, date, results, lastUpdated)
    }

    /**
     * Returns true on the first cached flight that matches, so duplicate matches don't matter; an
     * empty cache gives false.
     */
    private fun checkAllReservesInResults(flightData: FlightData, cachedFlights: List<FlightData>): Boolean {
        cachedFlights.forEach{
            if(BigDecimal(flightData.flightNumber) == BigDecimal(it.flightNumber)
                && flightData.carrier?.iata == it.carrier?.iata
                && it.departureDate.dateUtc.dayOfYear == flightData.departureDate.dateUtc.dayOfYear)
                return true
        }
        return false
    }
}
