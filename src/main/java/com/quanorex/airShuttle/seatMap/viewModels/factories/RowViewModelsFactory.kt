/*
 * Converts one enabled cabin into a list of row view models. Each one carries the row, one image
 * per map item, and flags for first row, last row and wing position. The wing flags look across
 * cabin borders. A wing row that ends the previous cabin means this cabin's wing does not start
 * here. A wing row that opens the next cabin means this cabin's wing does not end here.
 */
package com.quanorex.airShuttle.seatMap.viewModels.factories

import com.quanorex.airShuttle.seatMap.ui.views.SeatMapItemImageFactory
import com.quanorex.airShuttle.seatMap.viewModels.RowViewModel
import com.quanorex.airShuttle.seatMap.viewModels.SeatMapItemViewModel
import com.quanorex.checkin.models.Seat
import com.quanorex.checkin.models.seatMap.Cabin
import com.quanorex.checkin.models.seatMap.Row
import javax.inject.Inject

class RowViewModelsFactory @Inject constructor() {
    fun getSeatMapViewModel(
        cabin: Cabin,
        cabins: List<Cabin>,
        currentPassengerId: String,
        passengerSeats: Map<String, Seat>
    ): List<SeatMapItemViewModel> {

        val viewModels = mutableListOf<SeatMapItemViewModel>()
        // cabin is expected to be one of cabins. Index 0 means there is no previous cabin to
        // inspect.
        val cabinIndex = cabins.indexOf(cabin)
        var previousRow: Row? = null
        if (cabinIndex != 0) {
            val previousCabin = cabins[cabinIndex - 1]
            val previousCabinRows = previousCabin.map
            if (previousCabinRows.isNotEmpty()) {
                val lastRow = previousCabinRows[previousCabinRows.size - 1]
                if (lastRow.isWing) {
                    previousRow = lastRow
                }
            }
        }

        // True only when a following cabin exists and its first row is a wing. An empty following
        // cabin counts as no wing.
        val isNextCabinWing = cabinIndex != cabins.size - 1
                && cabins[cabinIndex + 1].map.firstOrNull()?.isWing == true

        // A wing continuing from the previous cabin doesn't start in this one
        var lastWing: Row? = previousRow
        // Example with no neighbouring wings and rows N, W, W, N: row 1 is the wing start and row
        // 2 is its end. A row marked as a wing start is never also marked as an end. Because
        // lastWing is never cleared, later wing rows in this cabin are not marked as starts.
        cabin.map.forEachIndexed { rowIndex, row ->
            var isWingEnd = false
            var isWingStart = false
            val isWing = row.isWing
            val isFirstRow = rowIndex == 0
            val isLastRow = rowIndex == cabin.map.size - 1

            if (isWing) {
                if (lastWing == null) {
                    isWingStart = true
                } else if (!isNextCabinWing && (cabin.map.size <= rowIndex + 1 || !cabin.map[rowIndex + 1].isWing)) {
                    isWingEnd = true
                }
                lastWing = row
            }

            viewModels.add(
                RowViewModel(
                    row,
                    getImagesForRow(row, currentPassengerId, passengerSeats),
                    isFirstRow,
                    isLastRow,
                    isWing,
                    isWingStart,
                    isWingEnd
                )
            )
        }

        return viewModels
    }

    private fun getImagesForRow(
        row: Row,
        currentPassengerId: String,
        passengerSeats: Map<String, Seat>
    ) : List<Int> {
        // Produces one image per map item, in row order.
        return row.map { item ->
            SeatMapItemImageFactory.getImageFor(
                currentPassengerId,
                passengerSeats,
                item
            )
        }
    }
}
