/*
 * Bundles an availability screen model with the chosen flight slice, a class type and a pair of
 * airport codes, and the imported order and refund email default to null.
 */
package com.quanorex.android.presentation.screens.booking.models

import com.quanorex.android.common.core_ui.model.AvailabilityScreenModel
import com.quanorex.android.domain.common.entities.common.SliceModel
import com.quanorex.android.domain.common.entities.order.ImportOrderModel

data class UpsellingScreenModel(
    val availabilityScreenModel: AvailabilityScreenModel,
    val flightSliceSelected: SliceModel,
    val classType: String,
    val airportsCodes: Pair<String, String>,
    val importOrderModel: ImportOrderModel? = null,
    val refundEmail: String? = null
)
