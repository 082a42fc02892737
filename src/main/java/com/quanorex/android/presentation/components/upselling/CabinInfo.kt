/*
 * Holds the display data for one cabin option in the upselling component: its prices, remaining
 * seats, colour, conditions, selection state and priority, plus offer ids and the incompatible
 * cabin classes taken from redemption availability.
 */
package com.quanorex.android.presentation.components.upselling

import androidx.compose.ui.graphics.Color
import com.quanorex.android.common.core_ui.components.cabin.model.CabinConditionInfo
import com.quanorex.android.common.core_ui.utils.UiPrice
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionAvailabilityModel

/**
 * Only color has no default, so every caller must pass it. The other fields default to empty
 * strings or lists, UiPrice.EmptyPrice, null, false or zero.
 */
data class CabinInfo(
    val id: String = "",
    val name: String = "",
    val commercialCode: String = "",
    val price: UiPrice = UiPrice.EmptyPrice,
    val outdatedPrice: UiPrice? = null,
    val remainingSeats: String = "",
    val color: Color,
    val conditions: List<CabinConditionInfo> = emptyList(),
    val isSelected: Boolean = false,
    val priority: Int = 0,
    val previousTripSelection: List<String> = emptyList(),
    val selectedOfferIds: List<String> = emptyList(),
    val incompatibleCabinClasses: List<RedemptionAvailabilityModel.CabinClassWithIncompatibilitiesModel> = emptyList(),
    val isUpsellingInfo: Boolean = false
)
