/*
 * Renders a full-width scrolling sheet of flight details. A close handle stays pinned at the top,
 * followed by one FlightInfoSlice row per slice in the model and a disclaimer at the end. The
 * caller supplies the data and the close callback, and the composable keeps no state of its own.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.components.bottomsheets.draghandles.CloseDragHandle
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Composable
fun FlightInfoBottomSheet(
    modifier: Modifier = Modifier,
    uiModel: FlightInfoUiModel,
    onCloseClick: () -> Unit,
) {
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .background(ibColorGrey100)
            .padding(horizontal = spacingRegular),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The sticky header keeps the close handle on screen while slices scroll under it, and its
        // 80% alpha grey lets that content show faintly through.
        stickyHeader {
            CloseDragHandle(
                Modifier.background(ibColorGrey100.copy(alpha = 0.8f)),
                onCloseClick,
            )
        }

        // An empty slices list renders only the handle and the disclaimer.
        items(items = uiModel.slices) {
            FlightInfoSlice(uiModel = it)
        }
        item {
            JourneyDisclaimer(modifier = Modifier.padding(top = spacingLarge))
        }
    }
}

/**
 * Previews the empty-slices case inside the app theme.
 */
@FontScalePreviews
@Composable
private fun FlightInfoBottomSheetPrev() {
    IberiaTheme {
        FlightInfoBottomSheet(
            uiModel = FlightInfoUiModel(
                slices = emptyList(),
            ),
            onCloseClick = {},
        )
    }
}
