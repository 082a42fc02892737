/*
 * Shows the filter panel as a full-size grey overlay that slides in and out from the right,
 * passing the UI model's fields through to FiltersContent.
 */
package com.quanorex.android.features.booking.features.booking.availability.components.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.animation.SlideInOutRight
import com.quanorex.android.common.core_ui.theme.ibColorGrey100

/**
 * The visible flag drives SlideInOutRight, and the caller's modifier applies only to the outer
 * Box.
 */
@Composable
fun FiltersSheet(
    modifier: Modifier = Modifier,
    uiModel: FilterSheetUiModel,
    visible: Boolean,
    onFilter: (FilterState) -> Unit,
    onClose: () -> Unit,
) = SlideInOutRight(visible) {
    Box(modifier.fillMaxSize().background(ibColorGrey100)) {
        // FiltersContent gets a fresh Modifier, while onFilter and onClose are passed through
        // unchanged.
        FiltersContent(
            modifier = Modifier,
            filterState = uiModel.filterState,
            list = uiModel.list,
            selectedTab = uiModel.selectedTab,
            hidePriceRangeSelection = uiModel.hidePriceRangeSelection,
            onFilter = onFilter,
            onClose = onClose,
        )
    }
}
