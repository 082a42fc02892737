/*
 * Lists the six kinds of seat map bottom sheet, each with a fixed integer code.
 */
package com.quanorex.android.features.ancillaries.screen.seat.map

enum class SeatMapBottomSheetSelection(val selection: Int) {
    PRICE_BREAKDOWN(0),
    LEGEND(1),
    SEAT_SELECTION(2),
    MISSING_SEAT_SELECTIONS(3),
    SEAT_DESELECTION(4),
    SEAT_REPLACE(5)
}
