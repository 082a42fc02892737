/*
 * Builds the view model for a cabin that cannot be picked from. It flags whether any row is a wing
 * row and, if so, scans for the start and end indices of the first run of consecutive wing rows.
 * The flag and both indices are passed to SeatMapUnavailableCabinViewModel.
 */
package com.quanorex.checkin.seat.seatmap.logic.viewModels.factories

import com.quanorex.checkin.models.seatMap.Cabin
import com.quanorex.checkin.models.seatMap.Row
import com.quanorex.checkin.seat.seatmap.logic.viewModels.SeatMapUnavailableCabinViewModel
import com.quanorex.core.utils.Lists
import javax.inject.Inject

class UnavailableCabinViewModelFactory @Inject constructor() {

    fun get(cabin: Cabin): SeatMapUnavailableCabinViewModel {
        var firstRow: Row? = null
        // Both indices stay 0 when no row is a wing, so they only mean something when
        // isWingSection is true.
        var firstWingIndex = 0
        var lastWingIndex = 0
        val isWingSection = Lists.any(cabin.map) { it.isWing }
        if (isWingSection) {
            // Locates the first and last index of the first block of wing rows
            for (index in cabin.map.indices) {
                val row = cabin.map[index]
                if (row.isWing) {
                    if (firstRow == null) {
                        firstRow = row
                        firstWingIndex = index
                        lastWingIndex = index
                        // A block of one wing row ends where it starts.
                        if (cabin.map.size <= index + 1 || !cabin.map[index + 1].isWing) {
                            break
                        }
                    } else {
                        // Example: with wing flags [false, true, true, true, false], index 1
                        // starts the block, and at index 3 the next row is not a wing, so
                        // lastWingIndex becomes 3.
                        if (cabin.map.size <= index + 1 || !cabin.map[index + 1].isWing) {
                            lastWingIndex = index
                            break
                        }
                    }
                }
            }
        }
        return SeatMapUnavailableCabinViewModel(cabin, isWingSection, firstWingIndex, lastWingIndex)
    }
}
