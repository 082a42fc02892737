package com.quanorex.android.presentation.screens.mytrips.trips

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R

// Empty trip list showing the search placeholder texts.
internal val emptyTripListContent: @Composable () -> Unit = {
    TripEmptyList(
        emptyListTitle = stringResource(R.string.label_trips_search_placeholder_title),
        emptyListDescription = stringResource(R.string.label_trips_search_placeholder_msg),
    )
}
