/*
 * Groups the data behind one bound's calendar ribbon: context metadata, the bound itself, its row
 * of cells and any special discounts applied.
 */
package com.quanorex.android.domain.booking.availability.entities

import com.quanorex.android.domain.common.entities.availability.AvailabilityRibbonModel
import com.quanorex.android.domain.common.entities.common.ContextMetadata

data class ItineraryCalendarRibbonModel(
    val contextMetadata: ContextMetadata,
    val boundModel: AvailabilityRibbonModel.BoundModel,
    val boundRow: List<AvailabilityRibbonModel.BoundCellModel>,
    val specialDiscountsApplied: List<AvailabilityRibbonModel.SpecialDiscountModel>
)
