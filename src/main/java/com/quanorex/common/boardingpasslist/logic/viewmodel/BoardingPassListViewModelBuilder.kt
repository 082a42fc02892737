/*
 * Turns stored boarding passes into list rows, optionally limited to one locator, each with a
 * numeric id, route title, full passenger name and friendly departure time.
 */
package com.quanorex.common.boardingpasslist.logic.viewmodel

import com.quanorex.checkin.models.CheckinSegmentEvent
import com.quanorex.common.boardingpass.logic.viewmodel.WalletBoardingPass
import com.quanorex.core.utils.DateUtils
import javax.inject.Inject

class BoardingPassListViewModelBuilder
@Inject constructor(val dateUtils: DateUtils) {

    fun build(boardingPasses: List<WalletBoardingPass>, locator: String?): BoardingPassListViewModel {

        var passes = boardingPasses
        // A null or empty locator keeps every pass; otherwise only exact locator matches remain,
        // and indexes count within that filtered list.
        if (!locator.isNullOrEmpty()) {
            passes = passes.filter { it.locator == locator }
        }

        val boardingPassItems = passes.mapIndexed { index, boardingPass ->

            // Ticket number followed by boarding number when numeric, otherwise the list position
            var id = index
            // Example: ticket "123" and boarding "45" give id 12345; a non-numeric or
            // out-of-Int-range result keeps the index.
            if (boardingPass.ticketNumber != null && boardingPass.boardingNumber != null) {
                (boardingPass.ticketNumber + boardingPass.boardingNumber).toIntOrNull()?.let { id = it }
            }

            val departure = boardingPass.departure
            val arrival = boardingPass.arrival

            BoardingPassListViewModel.BoardingPassItemViewModel(
                    id = id,
                    title = getBoardingPassTitle(departure, arrival),
                    passengerName = "${boardingPass.name} ${boardingPass.surname}",
                    departureDate = dateUtils.getFriendlyHourWithDayAndMonth(boardingPass.departure.date))
        }
        return BoardingPassListViewModel(boardingPassItems)
    }

    // Example: Paris (CDG) to Rome (FCO) gives "Paris (CDG) - Rome (FCO)".
    private fun getBoardingPassTitle(departure: CheckinSegmentEvent, arrival: CheckinSegmentEvent)
        = "${departure.airport.description} (${departure.airport.code}) - ${arrival.airport.description} (${arrival.airport.code})"
}
