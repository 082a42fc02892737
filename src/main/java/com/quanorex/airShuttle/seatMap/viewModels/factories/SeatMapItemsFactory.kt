/*
 * Assembles the full grid list: a head image, then every cabin in order, then a tail image. A
 * disabled cabin becomes an unavailable-cabin placeholder, and an enabled one becomes its row view
 * models. The head and tail images are left out when the aircraft is marked incomplete.
 */
package com.quanorex.airShuttle.seatMap.viewModels.factories

import com.quanorex.airShuttle.seatMap.viewModels.SeatMapItemViewModel
import com.quanorex.airShuttle.seatMap.viewModels.SeatMapPlaneImageViewModel
import com.quanorex.checkin.models.Seat
import com.quanorex.checkin.models.seatMap.Cabin
import javax.inject.Inject

class SeatMapItemsFactory @Inject constructor(
  private val unavailableCabinViewModelFactory: UnavailableCabinViewModelFactory,
  private val rowViewModelsFactory: RowViewModelsFactory
) {
  fun getSeatMapViewModel(
    cabins: List<Cabin>,
    selectedCabin: Cabin,
    currentPassengerId: String?,
    passengerSeats: Map<String, Seat>,
    incompleteAircraft: Boolean
  ): List<SeatMapItemViewModel> {
    val viewModels = mutableListOf<SeatMapItemViewModel>()

    // The head and tail images span the width of the selected cabin's first row, so that cabin
    // must have at least one row.
    val spanSize = selectedCabin.map.first().size

    if (!incompleteAircraft) viewModels.add(SeatMapPlaneImageViewModel(SeatMapPlaneImageViewModel.HEAD, spanSize))

    cabins.forEach { cabin ->
      if (!cabin.enabled) viewModels.add(unavailableCabinViewModelFactory.get(cabin))
      else viewModels.addAll(
        rowViewModelsFactory.getSeatMapViewModel(
          cabin,
          cabins,
          currentPassengerId!!,
          passengerSeats
        )
      )
    }

    if (!incompleteAircraft) viewModels.add(SeatMapPlaneImageViewModel(SeatMapPlaneImageViewModel.TAIL, spanSize))

    return viewModels
  }

}
