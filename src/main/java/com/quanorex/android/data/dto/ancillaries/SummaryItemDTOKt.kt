/*
 * Routes a summary item to the mapper of its concrete DTO based on its type string. Callers that
 * hold only the SummaryItemDTO interface still get the matching
 * AncillariesSummaryModel.SummaryItem.
 */
@file:JvmName("SummaryItemDTOKt")

package com.quanorex.android.data.dto.ancillaries

import com.quanorex.android.domain.entities.ancillaries.AncillariesSummaryModel

/**
 * Each branch uses a plain as cast, so a type string that does not match the object's class throws
 * ClassCastException. Unlisted types go to SummaryGenericItemDTO.
 */
fun SummaryItemDTO.toDomain(): AncillariesSummaryModel.SummaryItem = when (type) {
    "FLEXIBILITY_ON_DEMAND" -> (this as SummaryItemFlexibilityDTO).toDomain()
    "INSURANCE" -> (this as SummaryItemInsuranceDTO).toDomain()
    "SPECIAL_EQUIPMENT" -> (this as SummaryItemSpecialBaggageDTO).toDomain()
    "PRIORITY_BOARDING" -> (this as SummaryItemPriorityBoardingDTO).toDomain()
    "SPECIAL_MEALS" -> (this as SummaryItemSpecialMealsAncillaryDTO).toDomain()
    "PREORDER" -> (this as SummaryItemPreorderDTO).toDomain()
    "UPGRADING" -> (this as SummaryItemUpgradingDTO).toDomain()
    "SEAT" -> (this as SummaryItemSeatDTO).toDomain()
    "BAGGAGE" -> (this as SummaryItemBaggageDTO).toDomain()
    else -> (this as SummaryGenericItemDTO).toDomain()
}
