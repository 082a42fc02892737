/*
 * Holds the flight-changes screen state: segment groups for each change, flags that default to
 * false except channelIbcom, which defaults to true, and an optional bottom controls model.
 */
package com.quanorex.trips.flightChanges.logic.viewModel

import com.quanorex.common.viewModels.BottomControlsViewModell
import com.quanorex.common.viewModels.SegmentInfoViewModel

class FlightChangesViewModel(
    val flightChanges: List<List<SegmentInfoViewModel>>,
    val onlyOneChange: Boolean = false,
    val refundAvailable: Boolean = false,
    val flightChangAvailable : Boolean = false,
    val acceptChangesAvailable : Boolean = false,
    val unconditionalChanges: Boolean = false,
    val channelIbcom: Boolean = true,
    val bottomControlsViewModel: BottomControlsViewModell?
)
