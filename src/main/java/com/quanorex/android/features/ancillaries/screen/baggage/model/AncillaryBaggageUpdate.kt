/*
 * One baggage change, addressed by passenger id, slice id and baggage type, plus the update to
 * apply.
 */
package com.quanorex.android.features.ancillaries.screen.baggage.model

import com.quanorex.android.domain.common.entities.ancillaries.baggage.BaggageType

data class AncillaryBaggageUpdate(
    val passengerId: String,
    val sliceId: String,
    val baggageType: BaggageType,
    val updateBaggageItem: UpdateBaggage
)
