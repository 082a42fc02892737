package com.quanorex.android.presentation.screens.mytrips.trips

import androidx.compose.runtime.Composable
import com.quanorex.android.common.common.R
import com.quanorex.android.presentation.screens.mytrips.trips.model.TripActionUiModel

// Trip list filled with one sample of each trip variant.
internal val tripListContent: @Composable () -> Unit = {
    TripList(
        selectedIndex = 0,
        trips = listOf(
            TripInfoUiModelSample,
            TripInfoUiModelSample.copy(tripTypeIcon = R.drawable.ic_round_trip),
            TripInfoUiModelSample.copy(tripTypeIcon = R.drawable.ic_multi_segment_trip),
            TripInfoUiModelSample.copy(
                ribbon = R.drawable.ic_ribbon_info,
                tripTypeIcon = R.drawable.ic_round_trip,
                actions = listOf(TripActionUiModel.SOLVE_ISSUES),
            ),
            TripInfoUiModelSample.copy(
                ribbon = R.drawable.ic_ribbon_on_hold,
                tripTypeIcon = R.drawable.ic_round_trip,
            ),
            TripInfoUiModelSample.copy(
                ribbon = R.drawable.ic_ribbon_air_shuttle,
                tripTypeIcon = R.drawable.ic_round_trip,
            ),
            TripInfoUiModelSample.copy(
                ribbon = R.drawable.ic_ribbon_air_shuttle,
                tripTypeIcon = R.drawable.ic_round_trip,
                actions = listOf(TripActionUiModel.CHECK_IN),
            ),
            TripInfoUiModelSample.copy(
                isFinished = true,
                actions = emptyList(),
            ),
        ),
        isLoggedIn = true,
        onAction = {},
    )
}
