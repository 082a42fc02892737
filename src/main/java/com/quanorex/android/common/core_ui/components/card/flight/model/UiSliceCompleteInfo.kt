/*
 * Bundles one slice's full details, its slice model and cabin info, with passenger count and
 * duration, as a data class compared by value.
 */
package com.quanorex.android.common.core_ui.components.card.flight.model

import com.quanorex.android.common.core_ui.components.cabin.model.CabinInfoModel
import com.quanorex.android.common.core_ui.components.card.slice.model.FlightSliceModel

data class UiSliceCompleteInfo(
    val flightSliceModel: FlightSliceModel,
    val cabinInfoModel: CabinInfoModel,
    val passengerCount: Int,
    val duration: Int
)
