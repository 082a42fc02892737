/*
 * Holds the inputs that FiltersSheet hands to FiltersContent.
 */
package com.quanorex.android.features.booking.features.booking.availability.components.filter

import com.quanorex.android.domain.common.entities.common.SliceModel

/**
 * With every default the sheet has no slices and no selected tab, and the price range stays shown.
 */
data class FilterSheetUiModel(
    val filterState: FilterState = FilterState(),
    val list: List<SliceModel> = emptyList(),
    val selectedTab: String? = null,
    val hidePriceRangeSelection: Boolean = false,
)
