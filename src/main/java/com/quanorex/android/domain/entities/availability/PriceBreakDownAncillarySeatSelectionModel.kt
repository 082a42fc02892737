package com.quanorex.android.domain.entities.availability

import com.quanorex.android.domain.entities.ancillaries.seat.SlicePassengersSeatModel
import com.quanorex.android.domain.entities.common.Currency

/**
 * Not Serializable, unlike the other entities in this package.
 */
data class PriceBreakDownAncillarySeatSelectionModel(
    val currencies: List<Currency>,
    val sliceModel: List<SlicePassengersSeatModel>
)
