@file:JvmName("SummaryItemDTOKt")

package com.quanorex.android.data.ancillaries.dto

import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel

/**
 * The cast assumes the string matches the concrete class, and a mismatch throws
 * ClassCastException. A null or unlisted type falls to else, which expects a
 * SummaryGenericItemDTO.
 */
internal fun SummaryItemDTO.toDomain(): AncillariesSummaryModel.SummaryItem = when(type) {
    "UPGRADING" ->
        (this as SummaryItemUpgradingDTO).toDomain()

    "UPGRADING_BID" ->
        (this as SummaryItemUpgradingBidDTO).toDomain()

    "PREORDER" ->
        (this as SummaryItemPreorderDTO).toDomain()

    "FLEXIBILITY_ON_DEMAND" ->
        (this as SummaryItemFlexibilityDTO).toDomain()

    "SPECIAL_MEALS" ->
        (this as SummaryItemSpecialMealsAncillaryDTO).toDomain()

    "PRIORITY_BOARDING" ->
        (this as SummaryItemPriorityBoardingDTO).toDomain()

    "ALLIANZ_FUSION" ->
        (this as SummaryItemAllianzFusionDTO).toDomain()

    "SPECIAL_EQUIPMENT" ->
        (this as SummaryItemSpecialBaggageDTO).toDomain()

    "SEAT" ->
        (this as SummaryItemSeatDTO).toDomain()

    "BAGGAGE" ->
        (this as SummaryItemBaggageDTO).toDomain()

    else ->
        (this as SummaryGenericItemDTO).toDomain()
}
