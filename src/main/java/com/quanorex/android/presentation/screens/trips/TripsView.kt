/*
 * Renders the trips screen from a TripsViewModel state flow and provides sample data and previews
 * for its pieces. TripsView collects the view model's state and draws a loading placeholder while
 * state.isLoading is true. It always composes TripList with state.trips and passes each click
 * callback straight through. The previews call TripListLoading and TripList directly with no-op
 * callbacks, so they need no view model.
 */
package com.quanorex.android.presentation.screens.trips

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.screens.trips.model.TripActionUiModel
import com.quanorex.android.presentation.screens.trips.model.TripInfoUiModel
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.spacingRegular
import java.time.LocalDateTime

/**
 * Shared sample trip that the list preview copies with changed actions or route. Its date-time is
 * one day after the moment this property is first initialized, so it is not a fixed value.
 */
internal val TripInfoUiModelSample = TripInfoUiModel(
    null,
    "0W58LZ",
    "Perez",
    "Vie 12 Mar",
    "MAD",
    "Madrdid",
    "BCN",
    "Barcelona",
    LocalDateTime.now().plusDays(1),
    R.drawable.ic_plane,
    false,
    listOf(
        TripActionUiModel.CHECK_IN,
        TripActionUiModel.VIEW_DETAILS
    )
)

/**
 * No callback is invoked here; TripList receives each one unchanged, so the meaning of their
 * String arguments is set by TripList.
 */
@Composable
fun TripsView(
    modifier: Modifier = Modifier,
    viewModel: TripsViewModel = hiltViewModel(),
    onCheckInClick: (String, String) -> Unit,
    onViewDetailsClick: (String, String) -> Unit,
    onSolveIssuesClick: (String, String) -> Unit,
    onConfirmBookingClick: (String, String) -> Unit,
    onShareTripClick: (String, String) -> Unit,
    onDeleteTripClick: (String) -> Unit,
) {
    // collectAsState makes this function recompose each time viewModel.state emits a new state.
    val state by viewModel.state.collectAsState()

    // The placeholder is drawn in addition to the list below, not instead of it. It fills the
    // available space and ignores the caller's modifier.
    if (state.isLoading) {
        TripListLoading(
            modifier = Modifier
                .fillMaxSize()
                .padding(spacingRegular),
        )
    }
    // Composed on every recomposition whatever the loading flag, and the only place the caller's
    // modifier is applied.
    TripList(
        modifier = modifier,
        trips = state.trips,
        onCheckInClick = onCheckInClick,
        onViewDetailsClick = onViewDetailsClick,
        onSolveIssuesClick = onSolveIssuesClick,
        onConfirmBookingClick = onConfirmBookingClick,
        onShareTripClick = onShareTripClick,
        onDeleteTripClick = onDeleteTripClick,
    )
}

@Preview(name = "trip_list_loading", showBackground = true)
@Composable
private fun TripListLoadingPreview() {
    IberiaTheme {
        // Shows the loading placeholder on its own inside the app theme.
        TripListLoading(
            modifier = Modifier.padding(spacingRegular),
        )
    }
}

@Preview(name = "trips_list_empty", showBackground = true)
@Composable
private fun TripEmptyListPreview() {
    IberiaTheme {
        // Passes an empty trips list to show how TripList renders when there are no trips.
        TripList(
            modifier = Modifier.padding(spacingRegular),
            trips = listOf(),
            onCheckInClick = { _, _ -> },
            onViewDetailsClick = { _, _ -> },
            onSolveIssuesClick = { _, _ -> },
            onConfirmBookingClick = { _, _ -> },
            onShareTripClick = { _, _ -> },
            onDeleteTripClick = {},
        )
    }
}

@Preview(name = "trip_list", showBackground = true)
@Composable
private fun TripListPreview() {
    IberiaTheme {
        // Covers four cases: the full sample, no actions, another route, and only SOLVE_ISSUES and
        // CONFIRM_BOOKING.
        TripList(
            trips = listOf(
                TripInfoUiModelSample,
                TripInfoUiModelSample.copy(availableActions = listOf()),
                TripInfoUiModelSample.copy(originCode = "MAD", arrivalCode = "BIL"),
                TripInfoUiModelSample.copy(availableActions = listOf(TripActionUiModel.SOLVE_ISSUES, TripActionUiModel.CONFIRM_BOOKING)),
            ),
            onCheckInClick = { _, _ -> },
            onViewDetailsClick = { _, _ -> },
            onSolveIssuesClick = { _, _ -> },
            onConfirmBookingClick = { _, _ -> },
            onShareTripClick = { _, _ -> },
            onDeleteTripClick = {},
        )
    }
}
