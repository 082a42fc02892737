/*
 * Hands the chosen resident discount to the view model, then closes the sheet.
 */
package com.quanorex.android.presentation.screens.recommendeddestinations

import androidx.compose.material.BottomSheetScaffoldState

internal suspend fun selectResidentDiscountChange(
    viewModel: RecommendedDestinationViewModel,
    discount: String,
    scaffoldState: BottomSheetScaffoldState
) {
    viewModel.setEvent(UiEvent.ChangeResidentDiscount(discount))
    // Runs after setEvent, suspending until collapsed.
    scaffoldState.bottomSheetState.collapse()
}
