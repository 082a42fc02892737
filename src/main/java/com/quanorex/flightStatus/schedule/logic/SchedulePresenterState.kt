/*
 * Holds the mutable screen state that SchedulePresenter edits and hands to
 * ScheduleViewModelBuilder on every render. init builds the starting state from a cached airport,
 * falling back to a fixed default when nothing is cached.
 */
package com.quanorex.flightStatus.schedule.logic

import com.quanorex.flightStatus.common.net.response.FlightAirport
import com.quanorex.flightStatus.common.net.response.FlightData
import com.quanorex.flightStatus.schedule.ui.ScheduleViewController

data class SchedulePresenterState (
    var airport : FlightAirport,
    var selectedTab: ScheduleViewController.Id,
    var sortedDesc: Boolean,
    var isLoading: Boolean,
    var departureRows: List<FlightData>,
    var arrivalRows: List<FlightData>
) {
    companion object {
        /**
         * Starts on departures, in ascending order, with isLoading true because afterAttach
         * requests departures immediately.
         */
        fun init(cachedAirport: FlightAirport?) : SchedulePresenterState {
            return SchedulePresenterState(
                airport = cachedAirport ?: getDefaultAirport(),
                selectedTab = ScheduleViewController.Id.DEPARTURES,
                sortedDesc = false,
                isLoading = true,
                departureRows = emptyList(),
                arrivalRows = emptyList()
            )
        }

        // Madrid-Barajas, used when no airport is cached
        private fun getDefaultAirport() : FlightAirport {
            // Used only when the cache returns null. After the user picks an airport, the stored
            // one replaces it on later starts.
            return FlightAirport(null, null, null, null, true, null, "ES", "MAD", null, null, "Madrid", "MAD", null, "Aeropuerto de Barajas", null, 1)
        }
    }
}
