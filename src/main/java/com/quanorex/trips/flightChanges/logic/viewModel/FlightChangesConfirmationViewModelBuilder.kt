/*
 * Builds the confirmation screen's rows by pairing, by position, the non-cancelled segments of the
 * retrieved order with those of the acceptance order. Each row gets a changed flag, a label made
 * of flight number, weekday date and departure hour, and a pair of departure and arrival codes.
 */
package com.quanorex.trips.flightChanges.logic.viewModel

import com.quanorex.core.utils.DateUtils
import com.quanorex.trips.common.logic.TripsState

import javax.inject.Inject

class FlightChangesConfirmationViewModelBuilder @Inject
constructor(val dateUtils: DateUtils) {


    fun build(tripsState: TripsState): List<FlightChangeItemViewModel> {
        // Cancelled segments are dropped from both lists so that positions stay comparable. If the
        // acceptance list is shorter, getOrNull gives null. For example, with 3 retrieved and 2
        // accepted segments, the third row counts as changed unless its own status code is null.
        val segments = tripsState.retrieveOrderResponse!!.order.allSegments.filter { it.hasFlightCancellation() == false }
        val segmentsOld = tripsState.changesAcceptanceOrderResponse!!.order.allSegments.filter { it.hasFlightCancellation() == false }
        // A segment is marked as changed when its status differs from the segment at the same position in the accepted order
        return segments.mapIndexed{ index, seg ->
             FlightChangeItemViewModel(
                    segmentsOld.getOrNull(index)?.status?.code!=seg.status?.code,
                    seg.flight!!.flightNumber()!!.displayNumber() + " \u00b7 " + dateUtils.getLocalizedUserFriendlyDateWithWeekDay(seg.departureDateTime) + " - " + dateUtils.getHourFromDate(seg.departureDateTime),
                    seg.departure.code + " - " + seg.arrival.code
            )
        }
    }

}
