/*
 * Holds the seat selector's rows, one per segment, in display order.
 */
package com.quanorex.checkin.seat.selector.logic.viewModels

class SeatSelectorViewModel(
        val seatSelectorItemViewModels: List<SeatSelectorItemViewModel>
)
