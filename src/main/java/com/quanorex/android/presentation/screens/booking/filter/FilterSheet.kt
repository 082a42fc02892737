/*
 * Shows the filter panel as a full-size sheet on a grey background that slides in and out from the
 * right as visible changes. The filter state, slices, selected tab, price-range flag and both
 * callbacks go straight to FilterContent unchanged.
 */
package com.quanorex.android.presentation.screens.booking.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanorex.android.common.core_ui.animation.SlideInOutRight
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.domain.common.entities.common.SliceModel

@Composable
fun FilterSheet(
    modifier: Modifier = Modifier,
    filterState: FilterState,
    list: List<SliceModel>,
    selectedTab: String? = null,
    hidePriceRangeSelection: Boolean = false,
    visible: Boolean,
    onFilter: (FilterState) -> Unit,
    onClose: () -> Unit,
) {
    SlideInOutRight(
        visible = visible,
    ) {
        // The caller's modifier applies only to this container, because FilterContent is given a
        // plain Modifier.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(ibColorGrey100)
        ) {
            // selectedTab defaults to null and hidePriceRangeSelection defaults to false, and both
            // are passed on as given.
            FilterContent(
                modifier = Modifier,
                filterState = filterState,
                list = list,
                selectedTab = selectedTab,
                hidePriceRangeSelection = hidePriceRangeSelection,
                onFilter = onFilter,
                onClose = onClose
            )
        }
    }

}
