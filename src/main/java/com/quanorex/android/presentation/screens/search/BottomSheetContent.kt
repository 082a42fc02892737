/*
 * Supplies the booking-search bottom sheet as a ColumnScope composable lambda. searchSheetContent
 * wraps a new BottomSheetContent in with, so its ColumnScope extension invoke runs inside the
 * sheet's column. Sheet-state and tutorial clicks go to searchState, and a submitted search goes
 * to the view model.
 */
package com.quanorex.android.presentation.screens.search

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.presentation.components.bottomsheet.searchbki.BottomSheetSearchBooking

private class BottomSheetContent(
    private val viewModel: SearchViewModel,
    private val searchState: SearchState
) {
    @Composable
    fun ColumnScope.invoke() {
        // Both validations are fixed to success here, so this call never hands the sheet a field
        // error.
        BottomSheetSearchBooking(
            surnameValidation = Validation.SuccessFullValidation,
            locatorValidation = Validation.SuccessFullValidation,
            onChangeBottomSheetSearchState = ChangeSheetStateAction(searchState),
            onLocatorTutorialClick = ShowModalSheetAction(searchState),
            onSearchBooking = { SearchForBookedFlightRef(viewModel)(it.locator, it.surname) }
        )
    }
}

internal fun searchSheetContent(
    viewModel: SearchViewModel,
    searchState: SearchState
): @Composable ColumnScope.() -> Unit = { with(BottomSheetContent(viewModel, searchState)) { invoke() } }
