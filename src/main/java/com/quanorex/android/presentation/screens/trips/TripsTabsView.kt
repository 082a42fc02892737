package com.quanorex.android.presentation.screens.trips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.tabs.TabsMultiPurpose
import com.quanorex.android.presentation.screens.trips.model.TripActionUiModel
import com.quanorex.android.presentation.screens.trips.model.TripInfoUiModel
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.spacingRegular
import java.time.LocalDateTime

@Composable
fun TripsTabsView(
    modifier: Modifier = Modifier,
    viewModel: TripsViewModel = hiltViewModel(),
    onCheckInClick: (bookingLocator: String, name: String) -> Unit,
    onViewDetailsClick: (bookingLocator: String, name: String) -> Unit,
    onSolveIssuesClick: (bookingLocator: String, name: String) -> Unit,
    onConfirmBookingClick: (bookingLocator: String, name: String) -> Unit,
    onShareTripClick: (bookingLocator: String, name: String) -> Unit,
    onDeleteTripClick: (bookingLocator: String) -> Unit,
    onFlightInvoiceRequestClicked: ((bookingLocator: String, name: String) -> Unit)? = null,
    onMultipleFlightInvoiceRequestClicked: (() -> Unit)? = null,
) {
    // collectAsState subscribes to the view model's state flow, and each new TripsUiState it emits
    // recomposes this function, which also updates the derived list below.
    val uiState: TripsViewModel.TripsUiState by viewModel.state.collectAsState()
    // The tab index uses remember rather than rememberSaveable, so it survives recomposition but
    // goes back to 0 if this composable leaves composition or its state is recreated.
    var selectedTab by remember { mutableStateOf(0) }
    // The remember block is keyed on selectedTab, so a new derivedStateOf is built on each tab
    // switch, while one built earlier still follows uiState changes because it reads the delegated
    // uiState inside its lambda.
    val tripList: List<TripInfoUiModel> by remember(
        selectedTab
    ) {
        // Only index 0 maps to pendingTrips; any other index, such as 1 for the second tab, yields
        // flownTrips.
        derivedStateOf { if (selectedTab == 0) uiState.pendingTrips else uiState.flownTrips }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The list order sets the index mapping: the next-trips label sits at position 0 to match
        // pendingTrips above, and the past-trips label at 1 to match flownTrips.
        val tabs = listOf(
            Pair(stringResource(R.string.label_next_trips), null),
            Pair(stringResource(R.string.label_past_trips), null)
        )

        // The trailing lambda receives the clicked tab index and writes it to selectedTab, which
        // changes the remember key above and swaps the list.
        TabsMultiPurpose(
            tabs = tabs,
            tabSelected = selectedTab
        ) { selectedTab = it }

        // This if has no else, so while loading the placeholder is drawn above the list rather
        // than replacing it, and TripList is still composed with the current data.
        if (uiState.isLoading)
            TripListLoading(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(spacingRegular)
            )
        // TripList gets the tab index along with the already-filtered trips, and every click
        // callback is forwarded unchanged, including the two optional invoice callbacks, which may
        // be null.
        TripList(
            modifier = Modifier,
            selectedTab = selectedTab,
            trips = tripList,
            onCheckInClick = onCheckInClick,
            onViewDetailsClick = onViewDetailsClick,
            onSolveIssuesClick = onSolveIssuesClick,
            onConfirmBookingClick = onConfirmBookingClick,
            onShareTripClick = onShareTripClick,
            onDeleteTripClick = onDeleteTripClick,
            onFlightInvoiceRequestClicked = onFlightInvoiceRequestClicked,
            onMultipleFlightInvoiceRequestClicked = onMultipleFlightInvoiceRequestClicked
        )
    }
}

/**
 * Sample data for the preview: flown is false to match the next-trips tab, and arrivalDateTime is
 * computed once, when this top-level value is first initialised, as one day after that moment.
 */
private val TripsTabsSample = TripInfoUiModel(
    null,
    locator = "0W58LZ",
    surname = "Perez",
    date = "Vie 12 Mar",
    originCode = "MAD",
    originName = "Madrdid",
    arrivalCode = "BCN",
    arrivalName = "Barcelona",
    arrivalDateTime = LocalDateTime.now().plusDays(1),
    flightTypeIcon = R.drawable.ic_plane,
    flown = false,
    availableActions = listOf(TripActionUiModel.CHECK_IN, TripActionUiModel.VIEW_DETAILS),
)

/**
 * The preview calls TripList directly with tab 0, so it needs no view model or dependency
 * injection, and it leaves out the optional invoice callbacks.
 */
@Preview
@Composable
private fun TripListPreview() {
    IberiaTheme {
        // Four copies of one sample; only the first is changed, to a trip whose sole action is
        // check-in.
        TripList(
            selectedTab = 0,
            trips = listOf(
                TripsTabsSample,
                TripsTabsSample,
                TripsTabsSample,
                TripsTabsSample
            ).mapIndexed { index, tripInfoUiModel ->
                if (index == 0) tripInfoUiModel.copy(
                    availableActions = listOf(TripActionUiModel.CHECK_IN)
                ) else tripInfoUiModel
            },
            onCheckInClick = { _, _ -> },
            onViewDetailsClick = { _, _ -> },
            onSolveIssuesClick = { _, _ -> },
            onConfirmBookingClick = { _, _ -> },
            onShareTripClick = { _, _ -> },
            onDeleteTripClick = {},
        )
    }
}
