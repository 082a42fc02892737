package com.quanorex.android.presentation.screens.mytrips.trips

import androidx.compose.runtime.Composable
import com.quanorex.android.common.common.R
import com.quanorex.android.presentation.screens.mytrips.trips.model.TripActionUiModel

// Trip list filled with one sample of each trip variant.
internal val tripListContent: @Composable () -> Unit = {
    TripList(
        selectedTab = 0,
        trips = listOf(
            TripInfoUiModelSample,
            TripInfoUiModelSample.copy(flightTypeIcon = R.drawable.ic_round_trip),
            TripInfoUiModelSample.copy(flightTypeIcon = R.drawable.ic_multi_segment_trip),
            TripInfoUiModelSample.copy(
                highlightIcon = R.drawable.ic_ribbon_info,
                flightTypeIcon = R.drawable.ic_round_trip,
                availableActions = listOf(TripActionUiModel.SOLVE_ISSUES),
            ),
            TripInfoUiModelSample.copy(
                highlightIcon = R.drawable.ic_ribbon_on_hold,
                flightTypeIcon = R.drawable.ic_round_trip,
            ),
            TripInfoUiModelSample.copy(
                highlightIcon = R.drawable.ic_ribbon_air_shuttle,
                flightTypeIcon = R.drawable.ic_round_trip,
            ),
            TripInfoUiModelSample.copy(
                highlightIcon = R.drawable.ic_ribbon_air_shuttle,
                flightTypeIcon = R.drawable.ic_round_trip,
                availableActions = listOf(TripActionUiModel.CHECK_IN),
            ),
            TripInfoUiModelSample.copy(
                flown = true,
                availableActions = emptyList(),
            ),
        ),
        instagramShareConfig = true,
        onAction = {},
    )
}
