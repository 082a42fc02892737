/*
 * Builds the row view models for one cabin. Each row carries the row itself, an image per item,
 * margin flags for the cabin's first and last row, and flags for where a wing's ends are drawn.
 * The neighbouring cabins in cabins are checked so that a wing crossing a cabin boundary is drawn
 * as one run.
 */
package com.quanorex.checkin.seat.seatmap.logic.viewModels.factories

import com.quanorex.checkin.models.Seat
import com.quanorex.checkin.models.seatMap.Cabin
import com.quanorex.checkin.models.seatMap.Row
import com.quanorex.checkin.seat.seatmap.logic.viewModels.RowViewModel
import com.quanorex.checkin.seat.seatmap.logic.viewModels.SeatMapItemViewModel
import com.quanorex.checkin.seat.seatmap.ui.views.SeatMapItemImageFactory

import javax.inject.Inject

class RowViewModelsFactory @Inject constructor() {

    fun getSeatMapViewModel(
        cabin: Cabin,
        cabins: List<Cabin>,
        currentPassengerId: String,
        passengerSeats: Map<String, Seat>
    ): List<SeatMapItemViewModel> {
        // cabin is expected to be an element of cabins; its index selects the previous and next
        // cabins.
        val cabinIndex = cabins.indexOf(cabin)

        // A wing that started in the previous cabin continues into this one
        var lastWingRow: Row? = null
        if (cabinIndex != 0) {
            val previousCabin = cabins[cabinIndex - 1]
            val rows = previousCabin.map
            if (rows.isNotEmpty()) {
                val lastRow = rows[rows.size - 1]
                if (lastRow.isWing) {
                    lastWingRow = lastRow
                }
            }
        }

        // The wing goes on into the next cabin when its first row is a wing row
        val isLastCabin = cabinIndex == cabins.size - 1
        val isNextRowWing = !isLastCabin && cabins[cabinIndex + 1].map.firstOrNull()?.isWing == true

        val rows = mutableListOf<SeatMapItemViewModel>()
        val map = cabin.map
        val mapSize = map.size
        // Example where the previous cabin does not end on a wing, the next cabin does not start
        // with one, and the rows are [n, w, w, w, n]: row 1 shows the left end, row 2 shows
        // neither end because row 3 is a wing, and row 3 shows the right end because row 4 is not.
        for (rowIndex in 0 until mapSize) {
            val isLeftMarginVisible = rowIndex == 0
            val isRightMarginVisible = rowIndex == mapSize - 1
            val row = map[rowIndex]
            val isLeftWingEndVisible: Boolean
            val isRightWingEndVisible: Boolean
            val isWing: Boolean = row.isWing
            if (isWing) {
                // lastWingRow is never reset on non-wing rows. Only the first wing row met in this
                // cabin gets the left end, and only when the previous cabin did not end on a wing.
                if (lastWingRow == null) {
                    isLeftWingEndVisible = true
                    isRightWingEndVisible = false
                    lastWingRow = row
                } else {
                    isLeftWingEndVisible = false
                    isRightWingEndVisible =
                        !(isNextRowWing || map.size > rowIndex + 1 && map[rowIndex + 1].isWing)
                    lastWingRow = row
                }
            } else {
                isLeftWingEndVisible = false
                isRightWingEndVisible = false
            }
            rows.add(
                RowViewModel(
                    row,
                    getImagesForRow(
                        row = row,
                        currentPassengerId = currentPassengerId,
                        passengerSeats = passengerSeats
                    ),
                    isLeftMarginVisible,
                    isRightMarginVisible,
                    isWing,
                    isLeftWingEndVisible,
                    isRightWingEndVisible
                )
            )
        }
        return rows
    }

    private fun getImagesForRow(
        row: Row,
        currentPassengerId: String,
        passengerSeats: Map<String, Seat>
    ): List<Int> =
        row.map { item ->
            SeatMapItemImageFactory.getImageFor(
                currentPassengerId,
                passengerSeats,
                item
            )
        }

}
