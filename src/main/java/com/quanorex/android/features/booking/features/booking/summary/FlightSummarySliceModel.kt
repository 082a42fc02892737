/*
 * Holds, for one flight, its summary card model together with its flight info model, so both are
 * passed around as one value.
 */
package com.quanorex.android.features.booking.features.booking.summary

import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightInfoUiModel
import com.quanorex.android.common.core_ui.components.card.flight.FlightSummaryCardModel

data class FlightSummarySliceModel(
    val flightSummaryCardModel: FlightSummaryCardModel,
    val flightInfoUiModel: FlightInfoUiModel

)
