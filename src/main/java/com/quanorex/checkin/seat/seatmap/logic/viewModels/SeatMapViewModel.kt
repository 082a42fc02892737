/*
 * Bundles what a seat map screen renders: flight info, the legend, per-passenger view models, seat
 * items and the selected cabin.
 */
package com.quanorex.checkin.seat.seatmap.logic.viewModels

import com.quanorex.checkin.models.seatMap.Cabin
import com.quanorex.checkin.ui.viewModels.FlightInfoViewModel
import com.quanorex.checkin.ui.viewModels.PassengerSeatMapViewModel

class SeatMapViewModel(
    val flightInfoViewModel: FlightInfoViewModel,
    val legendViewModel: SeatMapLegendViewModel,
    val passengerSeatMapViewModels: List<PassengerSeatMapViewModel>,
    val seatMapItemViewModels: List<SeatMapItemViewModel>,
    val selectedCabin: Cabin
) {

    var currentPassengerId: String = ""

    /**
     * Read from selectedCabin.size on every access, not stored.
     */
    val numberOfColumns: Int
        get(){
            return selectedCabin.size
        }

}
