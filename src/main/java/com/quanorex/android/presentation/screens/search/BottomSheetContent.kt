package com.quanorex.android.presentation.screens.search

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.quanorex.android.presentation.components.bottomsheet.searchbki.BottomSheetSearchBooking

/**
 * Each invoke builds new handler objects, and these classes compare by identity, so handlers
 * differ between calls.
 */
private class BottomSheetContent(
    private val viewModel: SearchViewModel,
    private val searchState: SearchState
) : @Composable (ColumnScope.() -> Unit) {
    @Composable
    override fun ColumnScope.invoke() {
        BottomSheetSearchBooking(
            onSwipeDown = ChangeSheetStateAction(searchState),
            onDrivingClick = ShowModalSheetAction(searchState),
            onSearchClick = SearchForBookedFlightRef(viewModel)
        )
    }
}
