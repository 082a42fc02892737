/*
 * Groups one cabin's display values: codes, current and optional outdated price, seat count as
 * text, color, conditions, selection flags and id lists.
 */
package com.quanorex.android.common.core_ui.components.card.flight.upselling

import androidx.compose.ui.graphics.Color
import com.quanorex.android.common.core_ui.components.cabin.model.CabinConditionInfo
import com.quanorex.android.common.core_ui.utils.UiPrice
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionAvailabilityModel

/**
 * Only color has no default, so an instance can be built from a color alone, with empty strings
 * and lists, UiPrice.EmptyPrice and a null outdatedPrice.
 */
data class CabinInfo(
    val id: String = "",
    val name: String = "",
    val commercialCode: String = "",
    val price: UiPrice = UiPrice.EmptyPrice,
    val outdatedPrice: UiPrice? = null,
    val remainingSeats: String = "",
    val color: Color,
    val conditions: List<CabinConditionInfo> = listOf(),
    val isSelected: Boolean = false,
    val priority: Int = 0,
    val previousTripSelection: List<String> = listOf(),
    val selectedOfferIds: List<String> = listOf(),
    val incompatibleCabinClasses: List<RedemptionAvailabilityModel.CabinClassWithIncompatibilitiesModel> = listOf(),
    val isUpsellingInfo: Boolean = false
)
