/*
 * Lays out the search screen as a bottom-sheet scaffold. The sheet holds content built from the
 * search view model and state, and the body lists the user's trips. The expand and collapse state
 * of the sheet is read from searchState.sheetScaffoldState, so any code holding the same
 * SearchState drives the same sheet. Every trip-card action in the body is routed to
 * SearchViewModel methods, while TripsViewModel only feeds the list itself.
 */
package com.quanorex.android.presentation.screens.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.Features
import com.quanorex.android.presentation.screens.trips.TripsTabsView
import com.quanorex.android.presentation.screens.trips.TripsView
import com.quanorex.android.presentation.screens.trips.TripsViewModel
import com.quanorex.android.presentation.theme.dimenNone
import com.quanorex.android.presentation.theme.dimenSemiLarge
import com.quanorex.android.presentation.theme.ibColorGrey100
import com.quanorex.android.presentation.theme.spacingRegular

/**
 * BottomSheetScaffold in Compose Material is marked experimental, so the opt-in is required to
 * call it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SearchScaffoldContent(
    paddingValues: PaddingValues,
    searchState: SearchState,
    viewModel: SearchViewModel,
    tripsViewModel: TripsViewModel
) {
    // searchSheetContent is called during composition to build the sheet lambda. The sheet has no
    // elevation and a transparent background, and it peeks at dimenSemiLarge when collapsed. The
    // body gets the scaffold's inner padding first, then horizontal spacingRegular with no
    // vertical padding, over the same grey as the scaffold background.
    BottomSheetScaffold(
        sheetContent = searchSheetContent(viewModel, searchState),
        modifier = Modifier
            .padding(paddingValues),
        scaffoldState = searchState.sheetScaffoldState,
        sheetElevation = dimenNone,
        sheetBackgroundColor = Color.Transparent,
        sheetPeekHeight = dimenSemiLarge,
        backgroundColor = ibColorGrey100,
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .background(ibColorGrey100)
                .padding(horizontal = spacingRegular, vertical = 0.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The tabbed trips layout is shown only when the CHANGE_MY_TRIPS feature is on
            if (!Features.CHANGE_MY_TRIPS) {
                // Flat layout. Both view-details and solve-issues go to
                // onGoToFlightDetailsClicked, so both actions open the same flight-details flow.
                // No invoice-request callbacks are passed in this branch.
                TripsView(
                    modifier = Modifier.fillMaxSize(),
                    viewModel = tripsViewModel,
                    onCheckInClick = viewModel::searchForCheckIn,
                    onViewDetailsClick = viewModel::onGoToFlightDetailsClicked,
                    onSolveIssuesClick = viewModel::onGoToFlightDetailsClicked,
                    onConfirmBookingClick = viewModel::continueWithPurchaseOfOnHold,
                    onShareTripClick = viewModel::onShareClick,
                    onDeleteTripClick = viewModel::onDeleteSavedTripClicked
                )
            } else {
                // Tabbed layout, taking the same callbacks as the flat layout plus single and
                // multiple flight-invoice requests, which are wired only in this branch.
                TripsTabsView(
                    modifier = Modifier.fillMaxSize(),
                    viewModel = tripsViewModel,
                    onCheckInClick = viewModel::searchForCheckIn,
                    onViewDetailsClick = viewModel::onGoToFlightDetailsClicked,
                    onSolveIssuesClick = viewModel::onGoToFlightDetailsClicked,
                    onConfirmBookingClick = viewModel::continueWithPurchaseOfOnHold,
                    onShareTripClick = viewModel::onShareClick,
                    onDeleteTripClick = viewModel::onDeleteSavedTripClicked,
                    onFlightInvoiceRequestClicked = viewModel::onRequestFlightInvoiceClicked,
                    onMultipleFlightInvoiceRequestClicked = viewModel::onRequestMultipleFlightInvoices
                )
            }
        }
    }
}
