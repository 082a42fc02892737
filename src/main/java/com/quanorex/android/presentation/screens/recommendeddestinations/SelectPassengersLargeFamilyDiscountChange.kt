/*
 * Hands the chosen large-family discount to the view model, then closes the sheet.
 */
package com.quanorex.android.presentation.screens.recommendeddestinations

import androidx.compose.material.BottomSheetScaffoldState

internal suspend fun selectPassengersLargeFamilyDiscountChange(
    viewModel: RecommendedDestinationViewModel,
    discount: String,
    scaffoldState: BottomSheetScaffoldState
) {
    viewModel.setEvent(UiEvent.ChangeLargeFamilyDiscount(discount))
    // Runs after setEvent, suspending until collapsed.
    scaffoldState.bottomSheetState.collapse()
}
