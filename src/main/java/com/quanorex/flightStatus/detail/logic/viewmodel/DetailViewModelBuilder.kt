/*
 * Builds the flight detail screen's DetailViewModel from a FlightData record, turning its status,
 * airports, times, delays and airport resources into display strings, colour resource ids and logo
 * resources. Two build overloads do the same mapping. One reads the flight from the shared
 * FlightStatusState and takes the favourite flag. The other takes a flight directly, sets
 * favourite to false and passes no diverted airport values, but still reads reservation info from
 * the state. Status text, status colours and the last departure and arrival times come from the
 * base builder, while the private helpers here choose the time colours and format the delay label.
 */
package com.quanorex.flightStatus.detail.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.models.CompanyLogoMapper
import com.quanorex.core.utils.DateUtils
import com.quanorex.flightStatus.common.logic.FlightStatusState
import com.quanorex.flightStatus.common.logic.viewmodel.BaseFlightStatusViewModelBuilder
import com.quanorex.flightStatus.common.net.response.FlightData
import com.quanorex.flightStatus.common.net.response.FlightStatus
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * The injected dependencies go to BaseFlightStatusViewModelBuilder, and the code below uses them
 * as the inherited localizationUtils, dateUtils and flightStatusState.
 */
class DetailViewModelBuilder @Inject constructor(localizationUtils: LocalizationUtils,
                                          dateUtils: DateUtils,
                                          flightStatusState: FlightStatusState
) : BaseFlightStatusViewModelBuilder(localizationUtils, dateUtils, flightStatusState) {

    /**
     * The result reflects whatever detailedFlight holds in shared state when this is called, and
     * favoriteActivated is passed through unchanged.
     */
    fun build(favoriteActivated: Boolean): DetailViewModel {
        // The !! throws NullPointerException when no detailed flight is stored, so callers must
        // set it before building.
        val flightData = flightStatusState.detailedFlight!!
        val status = getStatus(flightData)
        val hasReservationInfo = flightData.reservationInfo != null
        val isCanceled = status == FlightStatus.CANCELED
        // A flight with no carrier asks the mapper for an empty code.
        val logoResource = CompanyLogoMapper.getLogoForCompany(flightData.carrier?.iata ?: "")
        val toolbarTitle = flightData.displayFlightNumber
        val toolbarLastUpdateTime = buildLastUpdateTime()
        val statusText = getTextForStatus(status)
        val statusTextColor = getTextColorForStatus(status)
        val statusBackgroundColor = getBackgroundForStatus(status)
        // The delay text is null unless the flight has delays and the status is DELAYED.
        val delayTime = getDelayTime(flightData, status)
        // A missing airport shows "N/A", while missing airport resources below show "--".
        val departureAirportIataCode = flightData.departureAirport?.iataCode ?: "N/A"
        val departureAirportName = flightData.departureAirport?.name ?: "N/A"
        val departureTime = dateUtils.getHourFromDate(flightData.departureDate.dateLocal)
        val arrivalAirportIataCode = flightData.arrivalAirport?.iataCode ?: "N/A"
        val arrivalAirportName = flightData.arrivalAirport?.name ?: "N/A"
        val arrivalTime = dateUtils.getHourFromDate(flightData.arrivalDate.dateLocal)
        // The last times come from the base class's getDepartureLastTime and getArrivalLastTime
        // rather than the dateLocal values used for departureTime and arrivalTime. Each is
        // computed twice, once for the hour and once for the weekday date.
        val lastDepartureTime = dateUtils.getHourFromDate(getDepartureLastTime(flightData))
        val lastDepartureTextColor = getTextColorForDepartureTime(status, flightData)
        val lastDepartureDay = dateUtils.getLocalizedUserFriendlyDateWithWeekDay(getDepartureLastTime(flightData))
        val lastArrivalTime = dateUtils.getHourFromDate(getArrivalLastTime(flightData))
        val lastArrivalTextColor = getTextColorForArrivalTime(status, flightData.delays)
        val lastArrivalDay = dateUtils.getLocalizedUserFriendlyDateWithWeekDay(getArrivalLastTime(flightData))

        val departureTerminal = flightData.airportResources?.departureTerminal ?: "--"
        val departureGate = flightData.airportResources?.departureGate ?: "--"
        val arrivalTerminal = flightData.airportResources?.arrivalTerminal ?: "--"
        val arrivalGate = flightData.airportResources?.arrivalGate ?: "--"
        val baggageClaim = flightData.airportResources?.baggage ?: "--"
        // The code-share logo is looked up with a fixed code, not with the flight's carrier.
        val sharesLogo = CompanyLogoMapper.getLogoForCompany("IB")
        val sharesTitle = flightData.getDisplaySharedFlightNumber()

        // Both diverted fields stay null when the flight has no diverted airport.
        val divertedAirportIata = flightData.divertedAirport?.iataCode
        val divertedAirportName = flightData.divertedAirport?.name

        // DetailViewModel takes its values by position, so this order must match its constructor.
        return DetailViewModel(
                hasReservationInfo,
                isCanceled,
                logoResource,
                toolbarTitle,
                favoriteActivated,
                toolbarLastUpdateTime,
                statusText,
                statusTextColor,
                statusBackgroundColor,
                delayTime,
                departureAirportIataCode,
                departureAirportName,
                departureTime,
                arrivalAirportIataCode,
                arrivalAirportName,
                arrivalTime,
                lastDepartureTime,
                lastDepartureTextColor,
                lastDepartureDay,
                lastArrivalTime,
                lastArrivalTextColor,
                lastArrivalDay,
                departureTerminal,
                departureGate,
                arrivalTerminal,
                arrivalGate,
                baggageClaim,
                sharesLogo,
                sharesTitle,
                divertedAirportIata,
                divertedAirportName
        )
    }

    /**
     * Maps a flight passed in rather than the stored one, but the stored detailedFlight must still
     * be set because reservation info is read from it.
     */
    fun build(flightData: FlightData): DetailViewModel {
        val status = getStatus(flightData)
        // Reservation info is taken from the detailed flight held in state
        val hasReservationInfo = flightStatusState.detailedFlight!!.reservationInfo != null
        val isCanceled = status == FlightStatus.CANCELED
        val logoResource = CompanyLogoMapper.getLogoForCompany(flightData.carrier?.iata ?: "")
        val toolbarTitle = flightData.displayFlightNumber
        val toolbarLastUpdateTime = buildLastUpdateTime()
        val statusText = getTextForStatus(status)
        val statusTextColor = getTextColorForStatus(status)
        val statusBackgroundColor = getBackgroundForStatus(status)
        val delayTime = getDelayTime(flightData, status)
        val departureAirportIataCode = flightData.departureAirport?.iataCode ?: "N/A"
        val departureAirportName = flightData.departureAirport?.name ?: "N/A"
        val departureTime = dateUtils.getHourFromDate(flightData.departureDate.dateLocal)
        val arrivalAirportIataCode = flightData.arrivalAirport?.iataCode ?: "N/A"
        val arrivalAirportName = flightData.arrivalAirport?.name ?: "N/A"
        val arrivalTime = dateUtils.getHourFromDate(flightData.arrivalDate.dateLocal)
        val lastDepartureTime = dateUtils.getHourFromDate(getDepartureLastTime(flightData))
        val lastDepartureTextColor = getTextColorForDepartureTime(status, flightData)
        val lastDepartureDay = dateUtils.getLocalizedUserFriendlyDateWithWeekDay(getDepartureLastTime(flightData))
        val lastArrivalTime = dateUtils.getHourFromDate(getArrivalLastTime(flightData))
        val lastArrivalTextColor = getTextColorForArrivalTime(status, flightData.delays)
        val lastArrivalDay = dateUtils.getLocalizedUserFriendlyDateWithWeekDay(getArrivalLastTime(flightData))

        val departureTerminal = flightData.airportResources?.departureTerminal ?: "--"
        val departureGate = flightData.airportResources?.departureGate ?: "--"
        val arrivalTerminal = flightData.airportResources?.arrivalTerminal ?: "--"
        val arrivalGate = flightData.airportResources?.arrivalGate ?: "--"
        val baggageClaim = flightData.airportResources?.baggage ?: "--"
        val sharesLogo = CompanyLogoMapper.getLogoForCompany("IB")
        val sharesTitle = flightData.getDisplaySharedFlightNumber()

        // The diverted airport values are not passed, so DetailViewModel's own defaults for them
        // apply.
        return DetailViewModel(
                hasReservationInfo,
                isCanceled,
                logoResource,
                toolbarTitle,
                false,
                toolbarLastUpdateTime,
                statusText,
                statusTextColor,
                statusBackgroundColor,
                delayTime,
                departureAirportIataCode,
                departureAirportName,
                departureTime,
                arrivalAirportIataCode,
                arrivalAirportName,
                arrivalTime,
                lastDepartureTime,
                lastDepartureTextColor,
                lastDepartureDay,
                lastArrivalTime,
                lastArrivalTextColor,
                lastArrivalDay,
                departureTerminal,
                departureGate,
                arrivalTerminal,
                arrivalGate,
                baggageClaim,
                sharesLogo,
                sharesTitle
        )
    }

    /**
     * Returns orange only when the status is DELAYED, the departure gate delay is over 15 minutes
     * and the last departure time is still ahead. Returns green for ACTIVE or DELAYED when that
     * time is ahead. Every other case is gray, LANDED included. For example, DELAYED with 20
     * minutes whose time has passed is gray, and DELAYED with 10 minutes whose time is ahead is
     * green.
     */
    private fun getTextColorForDepartureTime(status: FlightStatus, flight: FlightData): Int {
        if (status == FlightStatus.LANDED) {
            return R.color.iberia_warm_gray2
        }
        // delay above threshold
        if (status == FlightStatus.DELAYED) {
            val delay = flight.delays?.departureGateDelayMinutes ?: 0
            if (delay > 15) {
                // The two-argument getDepartureLastTime can yield null here, and a null result
                // counts as not in the future.
                val hasLastTime = this.getDepartureLastTime(flight, true)?.isAfter(DateTime.now())
                if (hasLastTime != null && hasLastTime) {
                    return R.color.iberia_orange
                }
            }
        }
        // A DELAYED flight that failed the orange check falls through to this green check.
        if (status == FlightStatus.ACTIVE || status == FlightStatus.DELAYED) {
            val hasLastTime = this.getDepartureLastTime(flight, true)?.isAfter(DateTime.now())
            if (hasLastTime != null && hasLastTime) {
                return R.color.iberia_green
            }
        }
        return R.color.iberia_warm_gray2
    }

    /**
     * Unlike the departure colour, an arrival gate delay over 15 minutes gives orange for every
     * status except LANDED, CANCELED included, and null delays count as 0.
     */
    private fun getTextColorForArrivalTime(status: FlightStatus, delays: FlightData.Delays?): Int {
        if (status == FlightStatus.LANDED) {
            return R.color.iberia_warm_gray2
        }
        // delay above threshold
        if ((delays?.arrivalGateDelayMinutes ?: 0) > 15) {
            return R.color.iberia_orange
        }
        if (status == FlightStatus.ACTIVE || status == FlightStatus.DELAYED) {
            return R.color.iberia_green
        }
        return R.color.iberia_warm_gray2
    }

    /**
     * Returns a localized label with the delay substituted into its placeholders, or null when the
     * flight has no delays or is not DELAYED.
     */
    private fun getDelayTime(flight: FlightData, status: FlightStatus): String? {
        if (flight.delays != null && status == FlightStatus.DELAYED) {
            // delayed value is in minutes
            val hasLastTime = this.getDepartureLastTime(flight, true)?.isBefore(DateTime.now())

            // Once the last departure time has passed, the arrival gate delay is shown. Otherwise,
            // or when that time is null, the departure gate delay is shown. Missing minutes count
            // as 0.
            var delay = if (hasLastTime != null && hasLastTime)
                flight.delays?.arrivalGateDelayMinutes ?: 0 // Taken arrival delay value
            else
                flight.delays?.departureGateDelayMinutes ?: 0 // Taken departure delay value
            // A delay from 0 to 119 minutes uses the minutes label, so 45 replaces "{{n}}" with
            // 45.
            if (delay in 0..119) {
                return localizationUtils.get(R.string.label_delayed_minutes)
                        .replace("{{n}}", delay.toString())
            }
            // Get hours
            val hours = delay / 60

            // Get remainder minutes
            delay -= (hours * 60)

            // Longer delays are split into whole hours and leftover minutes, so 135 gives hours 2
            // and minutes 15. A negative delay also reaches this branch, and because Kotlin
            // integer division truncates toward zero, -30 gives 0 hours and -30 minutes.
            return localizationUtils.get(R.string.label_delayed_hours_and_minutes)
                    .replace("{{hours}}", hours.toString())
                    .replace("{{minutes}}", delay.toString())
        }
        return null
    }

}
