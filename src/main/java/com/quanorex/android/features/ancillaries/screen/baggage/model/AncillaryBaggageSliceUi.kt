/*
 * One baggage-screen slice: an id, its header and the baggage items offered on it.
 */
package com.quanorex.android.features.ancillaries.screen.baggage.model

import com.quanorex.android.features.ancillaries.components.HeaderSliceModel

data class AncillaryBaggageSliceUi(
    val id: String,
    val header: HeaderSliceModel,
    val baggageItems: List<BaggageItem>
)
