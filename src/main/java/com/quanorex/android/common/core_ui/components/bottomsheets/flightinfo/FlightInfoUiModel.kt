/*
 * Holds an ordered list of per-slice models, FlightInfoSlice's input type.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo

data class FlightInfoUiModel(
    val slices: List<FlightSliceInfoUiModel>
)
