/*
 * Turns a SchedulePresenterState into the ScheduleViewModel for one airport's departures or
 * arrivals board. build fills the airport header and the two tabs, then asks getFlightRows for the
 * list. getFlightRows takes the rows of the selected tab and drops carriers that are not keys of
 * getOneWorldAirlines(). It then keeps flights inside a short time window around now, sorts them
 * by local time and maps each one to a row view model. Status, colours, delay checks and flight
 * times come from helpers that are called unqualified, together with the inherited
 * localizationUtils and dateUtils.
 */
package com.quanorex.flightStatus.schedule.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.models.CompanyLogoMapper
import com.quanorex.core.utils.DateUtils
import com.quanorex.flightStatus.common.logic.FlightStatusState
import com.quanorex.flightStatus.common.logic.viewmodel.BaseFlightStatusViewModelBuilder
import com.quanorex.flightStatus.common.net.response.FlightStatus
import com.quanorex.flightStatus.schedule.logic.SchedulePresenterState
import com.quanorex.flightStatus.schedule.ui.ScheduleViewController

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * The constructor parameters are only handed to the base builder; the localizationUtils and
 * dateUtils used below are reached through it.
 */
class ScheduleViewModelBuilder @Inject constructor(localizationUtils: LocalizationUtils,
                                                   dateUtils: DateUtils,
                                                   flightStatusState: FlightStatusState) :
        BaseFlightStatusViewModelBuilder(localizationUtils, dateUtils, flightStatusState) {

    /**
     * The airport code carries a trailing " - " (for example "MAD - ") so the view can put the
     * city right after it. A null city or name becomes an empty string. Both tabs get the same
     * selectedTab, so at most one of them is marked selected.
     */
    fun build(presenterState: SchedulePresenterState): ScheduleViewModel {
        return ScheduleViewModel(
                airportCode = "${presenterState.airport.iataCode} - ",
                airportCity = presenterState.airport.city ?: "",
                airportName = presenterState.airport.name ?: "",
                departuresTab = buildTab(ScheduleViewController.Id.DEPARTURES, presenterState.selectedTab),
                arrivalsTab = buildTab(ScheduleViewController.Id.ARRIVALS, presenterState.selectedTab),
                sortingDesc = presenterState.sortedDesc,
                isLoading = presenterState.isLoading,
                flightRows = getFlightRows(presenterState),
                lastUpdated = buildLastUpdateTime()
        )
    }

    private fun getFlightRows(presenterState: SchedulePresenterState): List<ScheduleFlightRowViewModel> {

        // Any tab other than DEPARTURES is handled as arrivals.
        val isDepartures = presenterState.selectedTab == ScheduleViewController.Id.DEPARTURES
        val rows = if (isDepartures) presenterState.departureRows else presenterState.arrivalRows

        // getOneWorldAirlines() is called again for each row; a row is kept only when its
        // carrier's IATA code is a key of that map.
        return rows
                .filter { getOneWorldAirlines().keys.contains(it.carrier?.iata) }
                .filter {
                    // A departure stays when either its last known time or its scheduled time lies
                    // strictly between one minute ago and two hours ahead (UTC). For example, at
                    // 10:00 a flight scheduled for 09:50 but now leaving at 10:30 passes on the
                    // first test. A null last time fails only that first test. Arrivals use a
                    // 15-minute lookback instead. now() is read again for each comparison, so the
                    // bounds can shift by a few milliseconds.
                    if (isDepartures) {
                        (getDepartureLastTime(it, true)?.isAfter(DateTime.now(DateTimeZone.UTC).minusMinutes(1)) == true &&
                                getDepartureLastTime(it, true)?.isBefore(DateTime.now(DateTimeZone.UTC).plusHours(2)) == true) ||
                                (getScheduledDeparture(it, true).isAfter(
                                        DateTime.now(DateTimeZone.UTC).minusMinutes(1)) &&
                                        getScheduledDeparture(it, true)
                                                .isBefore(DateTime.now(DateTimeZone.UTC).plusHours(2)))

                    } else {
                        (getArrivalLastTime(it, true).isAfter(
                                DateTime.now(DateTimeZone.UTC).minusMinutes(15)) &&
                                getArrivalLastTime(it, true)
                                        .isBefore(DateTime.now(DateTimeZone.UTC).plusHours(2))) ||
                                (getScheduledArrival(it, true).isAfter(
                                        DateTime.now(DateTimeZone.UTC).minusMinutes(15)) &&
                                        getScheduledArrival(it, true)
                                                .isBefore(DateTime.now(DateTimeZone.UTC).plusHours(2)))
                    }
                }
                .let {
                    // The sort key is the published local time, or the row's own local date when
                    // no published time exists. This is the same value shown as the row's time, so
                    // the order matches what the user reads.
                    when (presenterState.sortedDesc) {
                        true -> it.sortedByDescending {
                            if (isDepartures) {
                                it.operationalTimes.publishedDeparture?.dateLocal
                                        ?: it.departureDate.dateLocal
                            } else {
                                it.operationalTimes.publishedArrival?.dateLocal
                                        ?: it.arrivalDate.dateLocal
                            }
                        }
                        false -> it.sortedBy {
                            if (isDepartures) {
                                it.operationalTimes.publishedDeparture?.dateLocal
                                        ?: it.departureDate.dateLocal
                            } else {
                                it.operationalTimes.publishedArrival?.dateLocal
                                        ?: it.arrivalDate.dateLocal
                            }
                        }
                    }
                }
                .map {
                    // The status is worked out once and reused for the time colour, the airport
                    // choice, the status colour and the status text.
                    val status = getStatus(it)
                    ScheduleFlightRowViewModel(
                            flightId = it.flightId.toString(),
                            timeColor = if (status == FlightStatus.DELAYED &&
                                    ((isDepartures && isDelayedForOutbound(it.delays)) || (!isDepartures && isDelayedForArrival(it.delays)))) {
                                // Orange needs both DELAYED and a positive delay check for this
                                // tab's direction. A DELAYED flight that fails the check is still
                                // drawn in black.
                                R.color.iberia_orange
                            } else {
                                R.color.iberia_black
                            },
                            time = if (isDepartures) {
                                // Uses the same published-or-fallback local time as the sort key.
                                dateUtils.getHourFromDate(it.operationalTimes.publishedDeparture?.dateLocal
                                        ?: it.departureDate.dateLocal)
                            } else {
                                dateUtils.getHourFromDate(it.operationalTimes.publishedArrival?.dateLocal
                                        ?: it.arrivalDate.dateLocal)
                            },
                            airport = (if (isDepartures) {
                                // Departures show the destination, or the diverted airport when
                                // the status is DIVERTED; arrivals show the origin. A null code
                                // becomes "N/A".
                                when (status == FlightStatus.DIVERTED) {
                                    true -> it.divertedAirport?.iataCode
                                    false -> it.arrivalAirport?.iataCode
                                }
                            } else {
                                it.departureAirport?.iataCode
                            }) ?: "N/A",
                            companyIcon = CompanyLogoMapper.getLogoForCompany(it.carrier?.iata ?: ""),
                            flightNumber = it.displayFlightNumber,
                            sharedFlightNumber = it.getDisplaySharedFlightNumber(),
                            statusColor = getColorForStatus(status),
                            status = getTextForStatus(status),
                            departureSelected = isDepartures
                    )
                }
    }

    /**
     * Any id other than DEPARTURES gets the landing icon and the arrivals label; selected is true
     * only when id equals selectedTab.
     */
    private fun buildTab(id: ScheduleViewController.Id,
                         selectedTab: ScheduleViewController.Id): ScheduleTabItemViewModel {
        return ScheduleTabItemViewModel(
                icon = if (id == ScheduleViewController.Id.DEPARTURES)
                    R.drawable.ic_plane_take_off
                else
                    R.drawable.ic_plane_landing,
                label = if (id == ScheduleViewController.Id.DEPARTURES)
                    localizationUtils.get(R.string.label_outbounds)
                else
                    localizationUtils.get(R.string.label_arrivals),
                selected = selectedTab == id
        )
    }
}
