/*
 * Locates the first contiguous run of wing rows in a cabin's row map and returns the cabin with
 * whether any wing row exists and the run's first and last indexes. Later wing runs are ignored.
 */
package com.quanorex.airShuttle.seatMap.viewModels.factories

import com.quanorex.airShuttle.seatMap.viewModels.SeatMapUnavailableCabinViewModel
import com.quanorex.checkin.models.seatMap.Cabin
import com.quanorex.checkin.models.seatMap.Row
import com.quanorex.core.utils.Lists
import javax.inject.Inject

class UnavailableCabinViewModelFactory @Inject constructor() {

    /**
     * Creates a [SeatMapUnavailableCabinViewModel] with the positions of the wing [Row]s within this [cabin]'s map.
     */
    fun get(cabin: Cabin): SeatMapUnavailableCabinViewModel {
        val cabinMap = cabin.map
        val hasWing = Lists.any(cabinMap, Row::isWing)
        // Both positions stay 0 when there is no wing row, which matches a one-row run at index 0,
        // so readers must check hasWing.
        var firstWingRowPosition = 0
        var lastWingRowPosition = 0
        if (hasWing) {
            var firstWingRow: Row? = null
            rowsLoop@ for ((rowPosition, row) in cabinMap.withIndex()) {
                if (row.isWing) {
                    when (firstWingRow) {
                        null -> {
                            firstWingRowPosition = rowPosition
                            firstWingRow = row
                            lastWingRowPosition = rowPosition
                            // A lone wing row, or one at the end of the map, ends the run at once
                            // with first and last equal.
                            if (cabinMap.size <= rowPosition + 1 || !cabinMap[rowPosition + 1].isWing) {
                                break@rowsLoop
                            }
                        }
                        else -> {
                            val nextRowIndex = rowPosition + 1
                            // Example: rows normal, wing, wing, normal, wing give first 1 and last
                            // 2; the loop stops at index 2.
                            val isLastWingRow = cabinMap.size <= nextRowIndex || !cabinMap[nextRowIndex].isWing
                            if (isLastWingRow) {
                                lastWingRowPosition = rowPosition
                                break@rowsLoop
                            }
                        }
                    }
                }
            }
        }

        return SeatMapUnavailableCabinViewModel(
            cabin,
            hasWing,
            firstWingRowPosition,
            lastWingRowPosition,
        )
    }
}
