/*
 * Builds the Moshi polymorphic factory that turns each ancillary summary item into a concrete
 * SummaryItemDTO subclass, chosen by the string in its "moshiType" field.
 */
package com.quanorex.android.data.helpers

import com.quanorex.android.data.dto.ancillaries.SummaryGenericItemDTO
import com.quanorex.android.data.dto.ancillaries.SummaryItemBaggageDTO
import com.quanorex.android.data.dto.ancillaries.SummaryItemDTO
import com.quanorex.android.data.dto.ancillaries.SummaryItemFlexibilityDTO
import com.quanorex.android.data.dto.ancillaries.SummaryItemInsuranceDTO
import com.quanorex.android.data.dto.ancillaries.SummaryItemPreorderDTO
import com.quanorex.android.data.dto.ancillaries.SummaryItemPriorityBoardingDTO
import com.quanorex.android.data.dto.ancillaries.SummaryItemSeatDTO
import com.quanorex.android.data.dto.ancillaries.SummaryItemSpecialBaggageDTO
import com.quanorex.android.data.dto.ancillaries.SummaryItemSpecialMealsAncillaryDTO
import com.quanorex.android.data.dto.ancillaries.SummaryItemUpgradingDTO
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * VEHICLE_RENTAL and BOB both decode to SummaryGenericItemDTO, and when encoding that class the
 * label of its first registration, VEHICLE_RENTAL, is written. There is no default or fallback, so
 * a "moshiType" that matches none of these labels makes decoding throw instead of skipping the
 * item.
 */
internal fun ancillarySummaryAdapter(): PolymorphicJsonAdapterFactory<SummaryItemDTO> =
    PolymorphicJsonAdapterFactory.of(SummaryItemDTO::class.java, "moshiType")
        .withSubtype(SummaryItemSeatDTO::class.java, "SEAT")
        .withSubtype(SummaryItemBaggageDTO::class.java, "BAGGAGE")
        .withSubtype(SummaryItemInsuranceDTO::class.java, "INSURANCE")
        .withSubtype(SummaryItemUpgradingDTO::class.java, "UPGRADING")
        .withSubtype(SummaryGenericItemDTO::class.java, "VEHICLE_RENTAL")
        .withSubtype(SummaryGenericItemDTO::class.java, "BOB")
        .withSubtype(SummaryItemPreorderDTO::class.java, "PREORDER")
        .withSubtype(SummaryItemSpecialBaggageDTO::class.java, "SPECIAL_EQUIPMENT")
        .withSubtype(SummaryItemFlexibilityDTO::class.java, "FLEXIBILITY_ON_DEMAND")
        .withSubtype(SummaryItemSpecialMealsAncillaryDTO::class.java, "SPECIAL_MEALS")
        .withSubtype(SummaryItemPriorityBoardingDTO::class.java, "PRIORITY_BOARDING")
