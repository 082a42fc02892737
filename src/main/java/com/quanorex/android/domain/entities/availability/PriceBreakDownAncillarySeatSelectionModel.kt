package com.quanorex.android.domain.entities.availability

import com.quanorex.android.domain.entities.ancillaries.seat.SlicePassengersSeatModel
import com.quanorex.android.domain.entities.common.Currency
import java.io.Serializable

/**
 * Serializable like the other entities in this package, so its slices must stay Serializable too.
 */
data class PriceBreakDownAncillarySeatSelectionModel(
    val currencies: List<Currency>,
    val sliceModel: List<SlicePassengersSeatModel>
) : Serializable
