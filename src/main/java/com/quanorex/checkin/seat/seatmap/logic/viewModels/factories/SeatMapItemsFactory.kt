/*
 * Lays out the whole seat map as one flat list. It starts with an optional plane head image, then
 * adds, for each cabin, either a single unavailable-cabin item or that cabin's rows from
 * RowViewModelsFactory, and ends with an optional tail image.
 */
package com.quanorex.checkin.seat.seatmap.logic.viewModels.factories

import com.quanorex.checkin.models.Seat
import com.quanorex.checkin.models.seatMap.Cabin
import com.quanorex.checkin.seat.seatmap.logic.viewModels.SeatMapItemViewModel
import com.quanorex.checkin.seat.seatmap.logic.viewModels.SeatMapPlaneImageViewModel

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
        // The head and tail images are sized by the item count of the selected cabin's first row;
        // first() throws when that cabin's map is empty.
        val cabinMaxColumns: Int = selectedCabin.map.first().size
        val items = mutableListOf<SeatMapItemViewModel>()

        // When incompleteAircraft is true, both the head and the tail are left out, so a partial
        // aircraft shows no plane ends.
        if (!incompleteAircraft) {
            items.add(
                SeatMapPlaneImageViewModel(
                    SeatMapPlaneImageViewModel.HEAD,
                    cabinMaxColumns
                )
            )
        }

        cabins.forEach { cabin ->
            if (!cabin.enabled) {
                items.add(unavailableCabinViewModelFactory.get(cabin))
            } else {
                // currentPassengerId must be non-null whenever a cabin is enabled, because the !!
                // throws otherwise.
                items.addAll(
                    rowViewModelsFactory.getSeatMapViewModel(
                        cabin = cabin,
                        cabins = cabins,
                        currentPassengerId = currentPassengerId!!,
                        passengerSeats = passengerSeats
                    )
                )
            }
        }

        if (!incompleteAircraft) {
            items.add(
                SeatMapPlaneImageViewModel(
                    SeatMapPlaneImageViewModel.TAIL,
                    cabinMaxColumns
                )
            )
        }

        return items
    }

}
