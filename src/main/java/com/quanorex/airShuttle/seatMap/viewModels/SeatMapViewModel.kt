/*
 * Groups what the seat-map screen renders: flight info, the legend, per-passenger view models,
 * grid items and the cabin in view. numberOfColumns reads selectedCabin.size, and
 * currentPassengerId starts empty and can be changed.
 */
package com.quanorex.airShuttle.seatMap.viewModels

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
    val numberOfColumns: Int
        get() = selectedCabin.size
    var currentPassengerId: String = ""
}
